/*
 * Reacts to one broadcast action by opening AlarmRingActivity in a new task and passing along the
 * snooze count carried in the broadcast's extras.
 */
package com.taltenor.vanilla.radioapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingActivity

class AlarmBroadcastReceiver : BroadcastReceiver() {
    var snoozeCounter = 0
    var context: Context? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action.equals("com.taltenor.vanilla.alarmmanager", ignoreCase = false)) {
            val bundle = intent?.extras
            if (bundle != null)
                // A missing key gives 0, and a null bundle keeps whatever count this instance
                // already held.
                snoozeCounter = bundle.getInt("SNOOZE_COUNTER")

            val snoozeActivity = Intent(context, AlarmRingActivity::class.java)
            snoozeActivity.putExtra("SNOOZE_COUNTER", snoozeCounter)
            // Needed because a receiver's context is not an activity.
            snoozeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(snoozeActivity)
        }
    }

}
