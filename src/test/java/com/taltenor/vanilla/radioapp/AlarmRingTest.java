/*
 * Drives the alarm under Robolectric from its scheduled broadcast to the ringing screen, then
 * checks the Listen, recreate, Snooze and Off paths. setUp resets the process state, starts the
 * backend, binds the music service and seeds two recently played stations. It then sets a 6:45
 * alarm with volume 4 and a 5-minute snooze. Every test first calls ring, which fires that alarm
 * and waits for the station, the volume and the logo. playing reads the session's LiveData, and
 * Host.nextStarted shows which activity a click or broadcast started.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltenor.vanilla.radioapp.player.MusicService;
import com.taltenor.vanilla.radioapp.player.extensions.MediaSessionConnection;
import com.taltenor.vanilla.radioapp.receivers.SnoozeBroadcastReceiver;
import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingActivity;
import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity;
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper;
import com.taltenor.vanilla.radioapp.viewmodel.AlarmRingViewModel;

import backend.BackendStandIn;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** J13: the alarm broadcast rings the alarm, which plays the top station; Off, Listen and Snooze. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {
    private BackendStandIn backend;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of the alarm service records the scheduled alarms and can fire them,
     * which is how ring reaches the app's receiver.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    /**
     * Read after ringing to confirm that saveAlarmVolume(4) set the music stream volume.
     */
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    @Before
    public void setUp() throws Exception {
        Host.resetProcessState();
        backend = Host.startBackend(0);
        Host.bindMusicService();
        // The tests expect station "2", the later of these two entries, to be the one the alarm
        // plays.
        RecentlyPlayedStationsHelper.Companion.getInstance().setStations(new ArrayList<>(Arrays.asList("1", "2")));
        AlarmRingViewModel alarm = new AlarmRingViewModel(app);
        alarm.saveAlarmTime(6, 45);
        alarm.saveAlarmVolume(4);
        // The snooze is in minutes. The snooze test expects the snooze alarm 5 × 60000 = 300000 ms
        // after its click.
        alarm.saveSnoozeData(5);
        alarm.setAlarm();
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failing test as well.
        backend.stop();
    }

    private MediaSessionConnection session() {
        return MediaSessionConnection.Companion.getInstance(app, new ComponentName(app, MusicService.class));
    }

    /** Playing or buffering the live stream of that station. */
    private boolean playing(String mediaId) {
        PlaybackStateCompat state = session().getPlaybackState().getValue();
        MediaMetadataCompat now = session().getNowPlaying().getValue();
        // BUFFERING counts as playing, since the stream may not have started yet. A null state or
        // null metadata, before the session has reported, gives false.
        return state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_BUFFERING)
                && now != null && mediaId.equals(now.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
    }

    /** Fires the next alarm as the system would, launches what its receiver starts: the ringing alarm. */
    private AppCompatActivity ring() throws Exception {
        // fireAlarm sends the alarm's PendingIntent. Idling the main looper then lets the receiver
        // run and start its activity.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = Host.nextStarted();
        assertEquals(AlarmRingActivity.class.getName(), started.getComponent().getClassName());
        AppCompatActivity ring = Host.launch(started);
        String time = ((TextView) ring.findViewById(R.id.currentTime)).getText().toString();
        // saveAlarmTime(6, 45) is shown in 12-hour form, so the text begins with 6:45 and ends
        // with AM. The text is passed as the message, so a failure prints it.
        assertTrue(time, time.startsWith("6:45") && time.endsWith("AM"));
        // The header logo from the settings replaces the placeholder logo once Glide has loaded it.
        ImageView logo = ring.findViewById(R.id.alarmFullLogo);
        // Waits for all three conditions together. Each is asserted again afterwards, so a failing
        // run shows which one did not arrive.
        Host.idleUntil(() -> logo.getDrawable() != null && playing("2")
                && audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 4, 10000);
        assertNotNull(logo.getDrawable());
        assertTrue("the top station does not play", playing("2"));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        return ring;
    }

    private void assertSplashStarted() {
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void listenKeepsTheStationPlaying() throws Exception {
        AppCompatActivity ring = ring();
        ring.findViewById(R.id.buttonListen).performClick();
        // A condition that never holds makes idleUntil run the loop for the whole 500. Any stop
        // caused by the click has then happened before the check.
        Host.idleUntil(() -> false, 500);
        assertTrue(playing("2"));
        assertSplashStarted();
    }

    @Test
    public void turningTheRingingScreenKeepsTheAlarmOnAndPlaying() throws Exception {
        // recreate destroys and rebuilds the activity as a configuration change does. Playback and
        // the alarm must both survive it.
        ring().recreate();
        Host.idleUntil(() -> false, 500);
        assertTrue(playing("2"));
        assertTrue(new AlarmRingViewModel(app).isAlarmOn());
        // A null here means recreating started no other activity.
        assertNull(Host.nextStarted());
    }

    @Test
    public void snoozeStopsCountsDownAndRingsAgainUntilOff() throws Exception {
        AppCompatActivity ring = ring();
        // Taken before the click, so the expected trigger cannot be later than the real one. The
        // 2000 delta below covers the gap.
        long before = System.currentTimeMillis();
        ring.findViewById(R.id.buttonAlarmSnooze).performClick();
        Host.idleUntil(() -> !playing("2"), 5000);
        assertFalse(playing("2"));
        ShadowAlarmManager.ScheduledAlarm snooze = alarms.peekNextScheduledAlarm();
        assertEquals(SnoozeBroadcastReceiver.class.getName(),
                shadowOf(snooze.operation).getSavedIntent().getComponent().getClassName());
        // Five minutes from saveSnoozeData(5): before + 300000 ms, within 2000 ms either way.
        assertEquals(before + 5 * 60000, snooze.getTriggerAtMs(), 2000);
        // The activity that snooze started is launched to check its countdown.
        AppCompatActivity snoozed = Host.launch(Host.nextStarted());
        TextView left = snoozed.findViewById(R.id.countDownSnooze);
        // The countdown starts at 5:00, so after a few seconds it reads 4:5x. The prefix 4:5
        // allows for the seconds spent getting here.
        Host.idleUntil(() -> left.getText().toString().startsWith("4:5"), 3000);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertTrue(left.getText().toString(), left.getText().toString().startsWith("4:5"));
        assertEquals(View.GONE, snoozed.findViewById(R.id.buttonAlarmSnooze).getVisibility());

        // The next scheduled alarm is now the snooze alarm. ring fires it and expects the same
        // ringing screen, time, station and volume again.
        AppCompatActivity again = ring();
        again.findViewById(R.id.buttonAlarmOff).performClick();
        // Off must both stop the stream and clear the alarm-on flag. The flag is read through a
        // new AlarmRingViewModel on each poll.
        Host.idleUntil(() -> !playing("2") && !new AlarmRingViewModel(app).isAlarmOn(), 5000);
        assertFalse(playing("2"));
        assertFalse(new AlarmRingViewModel(app).isAlarmOn());
        assertSplashStarted();
    }

    @Test
    public void offWhileSnoozingCancelsTheSnoozeAlarm() throws Exception {
        // Idling 200 after Snooze lets the snooze alarm be scheduled before the count.
        ring().findViewById(R.id.buttonAlarmSnooze).performClick();
        Host.idleUntil(() -> false, 200);
        // After snoozing, exactly one alarm is scheduled, and Off has to cancel it.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Off is pressed on the screen that snooze started, not on the ringing screen.
        Host.launch(Host.nextStarted()).findViewById(R.id.buttonAlarmOff).performClick();
        // An empty schedule shows that Off cancelled the pending snooze alarm.
        Host.idleUntil(() -> alarms.getScheduledAlarms().isEmpty(), 5000);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(new AlarmRingViewModel(app).isAlarmOn());
        assertSplashStarted();
    }
}
