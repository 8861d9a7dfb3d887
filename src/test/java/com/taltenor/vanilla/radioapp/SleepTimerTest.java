/*
 * Starts playback, opens the More tab and sets the sleep timer through its bottom sheet. It then
 * moves the main looper's clock forward to watch the countdown and the stop. sleepIn15Minutes does
 * the shared setup and returns with the 15 minute timer running. One test lets the timer reach
 * zero; the other switches it off early and shows that playback keeps going.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import backend.BackendStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J15: the More tab's sleep switch sets a 15/30/60 minute countdown that stops playback at 0. */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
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

    /** Plays the top station, opens the More tab and sets the sleep timer to 15 minutes. */
    private static MainActivity sleepIn15Minutes() {
        MainActivity main = PlaybackTest.launchMain();
        main.findViewById(R.id.miniPlayerPlayBtn).performClick();
        Host.idleUntil(() -> PlaybackTest.buttonImage(main) == R.mipmap.pause_player, 10000);
        // Clicks the bottom navigation item for the More tab. The sleep switch exists only once
        // the tab's view does, hence the wait.
        main.findViewById(R.id.moreFragment).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.setSleepTime) != null, 5000);
        tap(main.findViewById(R.id.setSleepTime));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        // replaceAll strips every non-digit, so only the minute count in each label is compared.
        assertEquals("15", ((TextView) sheet.findViewById(R.id.sleep15)).getText().toString().replaceAll("\\D", ""));
        assertEquals("30", ((TextView) sheet.findViewById(R.id.sleep30)).getText().toString().replaceAll("\\D", ""));
        assertEquals("60", ((TextView) sheet.findViewById(R.id.sleep60)).getText().toString().replaceAll("\\D", ""));
        sheet.findViewById(R.id.sleep15).performClick();
        // Picking a duration closes the sheet.
        assertFalse(sheet.isShowing());
        return main;
    }

    /** A finger's tap: the view is pressed while its click runs. */
    private static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    private static TextView countdown(MainActivity main) {
        return main.findViewById(R.id.sleeperCountDown);
    }

    @Test
    public void theCountdownRunsAndStopsPlaybackAtZero() {
        MainActivity main = sleepIn15Minutes();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, countdown(main).getVisibility());
        // 61 seconds into 15:00 leaves 13 minutes 59 seconds, shown as 13:59.
        assertEquals("13:59", countdown(main).getText().toString());
        assertTrue(((Switch) main.findViewById(R.id.setSleepTime)).isChecked());

        // 14 more minutes brings the total to 15:01, past zero, so playback should have stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        Host.idleUntil(() -> PlaybackTest.buttonImage(main) == R.mipmap.play_circle_fill, 10000);
        assertEquals(R.mipmap.play_circle_fill, PlaybackTest.buttonImage(main));
        assertFalse(((Switch) main.findViewById(R.id.setSleepTime)).isChecked());
        assertEquals(View.GONE, countdown(main).getVisibility());
    }

    @Test
    public void switchingOffCancelsTheCountdown() {
        MainActivity main = sleepIn15Minutes();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds in, the switch is turned off with the same pressed tap used to turn it on.
        tap(main.findViewById(R.id.setSleepTime));
        assertEquals(View.GONE, countdown(main).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        // A condition that never holds makes idleUntil run its full 1000 ms, giving any late stop
        // time to show.
        Host.idleUntil(() -> false, 1000);
        // 16 minutes have passed the 15 minute mark, yet the button still offers pause, so
        // playback was not stopped.
        assertEquals(R.mipmap.pause_player, PlaybackTest.buttonImage(main));
        assertFalse(((Switch) main.findViewById(R.id.setSleepTime)).isChecked());
    }
}
