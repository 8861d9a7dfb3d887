package com.taltenor.vanilla.radioapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingActivity

/**
 * Fired by the snooze alarm that AlarmRingFragment schedules: rings the alarm again, carrying the
 * snooze counter on to AlarmRingActivity.
 */
class SnoozeBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val snoozeActivity = Intent(context, AlarmRingActivity::class.java)
        snoozeActivity.putExtra("SNOOZE_COUNTER", intent?.extras?.getInt("SNOOZE_COUNTER") ?: 0)
        snoozeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context!!.startActivity(snoozeActivity)
    }
}
