/*
 * Checks the alarm tab of MainActivity under Robolectric: the default 7:00 AM time, changing it
 * through the time picker dialog, turning the alarm on and off with the switch, and saving volume
 * and snooze. Each step is checked both on screen and in the shared preferences file. The test
 * then leaves the tab and opens it again, so the values must come back from storage. Last, it
 * checks that the tab's view model loses its observers once another screen replaces the tab's
 * view.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.taltenor.vanilla.radioapp.receivers.AlarmBroadcastReceiver;
import com.taltenor.vanilla.radioapp.ui.alarm.AlarmFragment;
import com.taltenor.vanilla.radioapp.viewmodel.AlarmViewModel;

import backend.BackendStandIn;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

/** J12: the alarm tab sets the time, schedules or cancels the alarm, and saves volume and snooze. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        Host.resetProcessState();
        backend = Host.startBackend(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The asserts read the alarm values straight from this file, so they check what was stored and
     * not only what the screen shows.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("radioAppRef", Context.MODE_PRIVATE);
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Opens the alarm tab through the bottom navigation and returns its fragment. */
    static AlarmFragment openAlarmTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.alarmFragment);
        // A condition that never holds simply idles for 200, letting the navigation finish before
        // the fragment is looked up.
        Host.idleUntil(() -> false, 200);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the destination shown
        // now, here the alarm tab.
        return (AlarmFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static long nextOccurrence(int hour, int minute) {
        // The calendar starts at the current time. Hour, minute and second are set below, but the
        // milliseconds of now are left as they are.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        // A time already passed today, or exactly now, moves to tomorrow. At 08:00,
        // nextOccurrence(7, 0) is tomorrow at 7:00:00; at 06:00 it is today.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) next.add(Calendar.DATE, 1);
        // Whole seconds drop the leftover milliseconds. The asserts divide the app's values by
        // 1000 to match.
        return next.getTimeInMillis() / 1000;
    }

    @Test
    public void setsTheTimeSchedulesTheAlarmAndSavesVolumeAndSnooze() {
        MainActivity main = PlaybackTest.launchMain();
        AlarmFragment alarm = openAlarmTab(main);
        // Before any change, the tab shows 7:00 AM and has already stored the next 7:00 as
        // alarmTimestamp.
        assertEquals("7:00", text(main, R.id.setTime));
        assertEquals("AM", text(main, R.id.alarmTimeStatus));
        assertEquals(nextOccurrence(7, 0), prefs().getLong("alarmTimestamp", 0) / 1000);

        main.findViewById(R.id.editAlarmTime).performClick();
        Host.idleUntil(() -> false, 100);
        // The dialog is found by the tag the fragment shows it under.
        DialogFragment pop = (DialogFragment) alarm.getParentFragmentManager().findFragmentByTag("TAG");
        TimePicker picker = pop.getView().findViewById(R.id.timPickerMe);
        // 19:05 in 24-hour form, which the tab must show as 7:05 PM.
        picker.setHour(19);
        picker.setMinute(5);
        pop.getView().findViewById(R.id.buSetTime).performClick();
        Host.idleUntil(() -> false, 100);
        assertEquals("7:05", text(main, R.id.setTime));
        assertEquals("PM", text(main, R.id.alarmTimeStatus));
        assertEquals(nextOccurrence(19, 5), prefs().getLong("alarmTimestamp", 0) / 1000);

        AlarmManager manager = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(manager);
        Switch on = main.findViewById(R.id.setAlarmCall);
        // The asserts follow with no idling, so checking the switch must schedule the alarm at
        // once.
        on.setChecked(true);
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.peekNextScheduledAlarm();
        // RTC_WAKEUP is a wall-clock time that wakes the device.
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.getType());
        assertEquals(nextOccurrence(19, 5), scheduled.getTriggerAtMs() / 1000);
        ShadowPendingIntent operation = shadowOf(scheduled.operation);
        assertTrue(operation.isBroadcastIntent());
        Intent broadcast = operation.getSavedIntent();
        assertEquals(AlarmBroadcastReceiver.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("com.taltenor.vanilla.alarmmanager", broadcast.getAction());
        assertTrue(prefs().getBoolean("isSetAlarm", false));

        on.setChecked(false);
        // Unchecking cancels the alarm and leaves nothing scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        ((SeekBar) main.findViewById(R.id.volumneSeek)).setProgress(3);
        // The snooze row opens a sheet held in the fragment's snoozeSheet field. Picking a choice
        // updates the label at once.
        main.findViewById(R.id.snoozeTimeAlarm).performClick();
        assertTrue(alarm.snoozeSheet.isShowing());
        alarm.snoozeSheet.findViewById(R.id.snooze10).performClick();
        assertEquals("10 min", text(main, R.id.snoozeTimeAlarm));

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        // After going home and back, openAlarmTab returns the tab built again, so what follows
        // comes from storage.
        Host.idleUntil(() -> false, 200);
        alarm = openAlarmTab(main);
        assertEquals("7:05", text(main, R.id.setTime));
        assertEquals("PM", text(main, R.id.alarmTimeStatus));
        assertEquals(3, ((SeekBar) main.findViewById(R.id.volumneSeek)).getProgress());
        // The default here (0) differs from the expected value, as does the one below (5 against
        // 0), so a passing assert shows the value was written.
        assertEquals(3, prefs().getInt("alarmVolume", 0));
        assertEquals("10 min", text(main, R.id.snoozeTimeAlarm));
        alarm.snoozeSheet.findViewById(R.id.snooze0).performClick();
        assertEquals("Off", text(main, R.id.snoozeTimeAlarm));
        assertEquals(0, prefs().getInt("alarmSnooze", 5));

        // A screen opened above the tab takes its view, and the view's observers go with it.
        MoreTest.nav(main).navigate(R.id.webviewFragment);
        Host.idleUntil(() -> false, 100);
        // A ViewModelProvider over the fragment returns the view model already stored for it, so
        // this is the one the tab's view observed.
        assertFalse(new ViewModelProvider(alarm, alarm.getViewModelFactory()).get(AlarmViewModel.class).getAppSettings().hasObservers());
    }
}
