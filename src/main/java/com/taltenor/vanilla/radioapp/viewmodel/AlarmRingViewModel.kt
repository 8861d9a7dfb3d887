/*
 * Stores alarm and snooze settings in one private preferences file and schedules or withdraws the
 * matching AlarmManager broadcasts. saveAlarmTime turns an hour and minute into the next future
 * timestamp. setAlarm reads that timestamp back, rolls it forward again if it has passed, raises
 * the set flag and schedules an exact wake-up. cancelAlarm and cancelSnoozeAlarm rebuild equal
 * PendingIntents to withdraw them, and the remaining methods read or write volume and snooze
 * values.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager

import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.receivers.AlarmBroadcastReceiver
import com.taltenor.vanilla.radioapp.receivers.SnoozeBroadcastReceiver

import java.text.SimpleDateFormat
import java.util.Calendar

import timber.log.Timber

/**
 * AlarmRingViewModel responsible for all Alarm operations
 */
class AlarmRingViewModel(
        private val mContext: Context) {


    private val appSharedPrefs = mContext.getSharedPreferences(
            mContext.getString(R.string.radioAppRef), Context.MODE_PRIVATE)

    /**
     * save alarm timestamp
     * */
    fun saveAlarmTime(hour: Int, minute: Int) {

        val calendar = Calendar.getInstance()
        // Compares milliseconds since midnight and ignores seconds; if now is at or past the
        // target, the alarm moves to tomorrow. For example, at 14:30, hour 7 minute 15 gives
        // 52,200,000 >= 26,100,000, so the alarm becomes 07:15 tomorrow; asking for 14:30 at 14:30
        // also rolls over because of >=.
        if (calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 + calendar.get(Calendar.MINUTE) * 60 * 1000 >=
                hour * 60 * 60 * 1000 + minute * 60 * 1000) {
            calendar.add(Calendar.DATE, 1)
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)

        val alarmTimeInMillis = calendar.timeInMillis

        // save it to shared preferences
        val editor = appSharedPrefs.edit()
        editor.putLong(mContext.getString(R.string.alarmTimestamp_shared_pref), alarmTimeInMillis)
        editor.apply()

    }


    /**
     *  returns alarm timestamp
     * */
    fun getAlarmTime(): Long {
        // Returns 0 when no alarm time has been saved.
        return appSharedPrefs.getLong(mContext.getString(R.string.alarmTimestamp_shared_pref), 0)
    }


    /**
     *  returns displayable time
     * */
    fun getAlarmDisplayTime(): String {
        val date = getAlarmTime()
        // Formats twelve-hour time without the marker, in the default locale and time zone; for
        // example, 19:05 shows as 7:05, and getAlarmAMPM supplies the marker.
        val simpleDateFormat = SimpleDateFormat("h:mm")
        return simpleDateFormat.format(date)
    }


    /**
     *  returns displayable AM/PM marker
     * */
    fun getAlarmAMPM(): String {
        val date = getAlarmTime()
        val simpleDateFormat = SimpleDateFormat("a")
        return simpleDateFormat.format(date)
    }


    /**
     *  setup the Alarm
     * */
    fun setAlarm() {

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getAlarmTime()
        val alarmDate = calendar.time
        // Saving the stored hour and minute again pushes a past timestamp to its next occurrence;
        // for example, 07:00 from yesterday becomes 07:00 tomorrow when set at 08:00.
        saveAlarmTime(alarmDate.hours, alarmDate.minutes)

        // save it to shared preferences
        val editor = appSharedPrefs.edit()
        editor.putBoolean(mContext.getString(R.string.isAlarmSet_shared_pref), true)
        // commit writes synchronously, so the flag is stored before the broadcast is scheduled.
        editor.commit()


        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(mContext, AlarmBroadcastReceiver::class.java)
        alarmIntent.putExtra("message", " alarm time")
        alarmIntent.action = "com.taltenor.vanilla.alarmmanager"

        // The receiver, the action and request code 0 identify this PendingIntent, and cancelAlarm
        // rebuilds the same three to reach it.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(mContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)


        // Scheduling again with an equal PendingIntent replaces the earlier alarm rather than
        // adding one; RTC_WAKEUP uses wall-clock time and wakes the device.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, getAlarmTime(), pendingIntent)

    }


    /**
     *  save snooze next  time
     * */
    fun saveNextSnoozeTime(nextSnoozeTime: Long) {
        // save it to shared preferences
        val editor = appSharedPrefs.edit()
        editor.putLong(mContext.getString(R.string.alarmNextSnoozeTime_shared_pref), nextSnoozeTime)
        editor.commit()
    }

    /**
     *  save snooze time
     * */
    fun saveSnoozeData(snoozeTime: Int) {
        // save it to shared preferences
        val editor = appSharedPrefs.edit()
        editor.putInt(mContext.getString(R.string.alarmSnooze_shared_pref), snoozeTime)
        editor.commit()
    }


    /**
     *  return snooze time, Snooze5 by default
     * */
    fun getSnooze(): Int {
        // Returns Snooze5's value when nothing has been saved.
        return appSharedPrefs.getInt(mContext.getString(R.string.alarmSnooze_shared_pref), SnoozeEnum.Snooze5.value)
    }


    /**
     *  returns next snooze timestamp
     * */
    private fun getNextSnoozeTime(): Long {
        return appSharedPrefs.getLong(mContext.getString(R.string.alarmNextSnoozeTime_shared_pref), 0)
    }


    /**
     *  cancel alarm snooze time
     * */
    fun cancelSnoozeAlarm() {


        // The snooze broadcast is cancelled only once saveNextSnoozeTime has stored a positive
        // time; 0 means none is pending.
        if (getNextSnoozeTime() > 0) {
            val snoozeCancelIntent = Intent(mContext, SnoozeBroadcastReceiver::class.java)
            val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val snoozeCancelPendingIntent = PendingIntent.getBroadcast(mContext, 1, snoozeCancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            try {
                alarmManager.cancel(snoozeCancelPendingIntent)
            } catch (cancelException: Exception) {
                // Errors are logged and swallowed, so the main alarm is still cancelled
                // afterwards.
                Timber.e("AlarmManager update was not canceled. $cancelException")
            }
        }

        // cancel alarm
        cancelAlarm()


        // reset snooze timestamp
        val editor = appSharedPrefs.edit()
        // Setting this back to 0 makes later calls skip the snooze cancel until a new time is
        // saved.
        editor.putLong(mContext.getString(R.string.alarmNextSnoozeTime_shared_pref), 0)
        editor.apply()
    }


    /**
     * This is cancelling the alarm settings and not the notification response, started by the pendingIntent.
     */
    fun cancelAlarm() {

        val alarmIntent = Intent(mContext, AlarmBroadcastReceiver::class.java)
        alarmIntent.action = "com.taltenor.vanilla.alarmmanager"

        val editor = appSharedPrefs.edit()
        editor.putBoolean("isSetAlarm", false)
        editor.commit()

        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Matches setAlarm's receiver, action and request code; extras such as message are not
        // compared, so the scheduled alarm is found.
        val alarmPendingIntent = PendingIntent.getBroadcast(mContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        try {
            alarmManager.cancel(alarmPendingIntent)
        } catch (cancelException: Exception) {
            Timber.e("AlarmManager update was not canceled. $cancelException")
        }

    }


    /**
     * save alarm volume, user could control this alarm volume
     *
     */
    fun saveAlarmVolume(seekBarVolume: Int) {
        // save it to shared preferences
        val editor = appSharedPrefs.edit()
        editor.putInt(mContext.getString(R.string.alarmVolume_shared_pref), seekBarVolume)
        editor.commit()
    }


    /**
     * get alarm volume, user could control this alarm volume
     *
     */
    fun getAlarmVolume(): Int {
        val audioManager = mContext.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // With nothing saved, falls back to the current music-stream volume.
        return appSharedPrefs.getInt(mContext.getString(R.string.alarmVolume_shared_pref), currentVolume)
    }


    /**
     * is alarmSet
     *
     */
    fun isAlarmOn() : Boolean{
        return appSharedPrefs.getBoolean(mContext.getString(R.string.isAlarmSet_shared_pref), false)

    }
}
