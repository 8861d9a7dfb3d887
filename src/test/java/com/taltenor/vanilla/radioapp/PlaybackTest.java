/*
 * Plays and pauses stations through MainActivity's mini player, reading the button's state from
 * the mipmap its drawable was created from. launchMain is shared with other tests: it binds the
 * music service, builds the activity and idles until the player layout is visible. The second test
 * plays another station, resets the process and runs SplashActivity. It then checks that the
 * recently played order is still there.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity;
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J5: the mini player's button plays and pauses the top station through the music service. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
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

    static int buttonImage(MainActivity main) {
        // Returns the resource id the button's drawable came from, so play_circle_fill and
        // pause_player can be told apart.
        return shadowOf(((ImageButton) main.findViewById(R.id.miniPlayerPlayBtn)).getDrawable()).getCreatedFromResId();
    }

    static MainActivity launchMain() {
        Host.bindMusicService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab may hand over the streams first; the player shows once the activity's own settings arrive.
        Host.idleUntil(() -> main.findViewById(R.id.playerLayout).getVisibility() == View.VISIBLE, 10000);
        return main;
    }

    @Test
    public void theButtonPlaysAndPausesTheTopStation() {
        MainActivity main = launchMain();
        // Before any tap, the button offers play.
        assertEquals(R.mipmap.play_circle_fill, buttonImage(main));
        main.findViewById(R.id.miniPlayerPlayBtn).performClick();
        Host.idleUntil(() -> buttonImage(main) == R.mipmap.pause_player, 10000);
        assertEquals(R.mipmap.pause_player, buttonImage(main));
        TextView info = main.findViewById(R.id.miniPlayerTrackInfo);
        Host.idleUntil(() -> info.getText().toString().equals("Vanilla FM - Live"), 10000);
        assertEquals("Vanilla FM - Live", info.getText().toString());
        // Playing records the station's id at the head of the recently played list; the top
        // station here has id 1.
        assertEquals("1", RecentlyPlayedStationsHelper.Companion.getInstance().getStations().get(0));

        main.findViewById(R.id.miniPlayerPlayBtn).performClick();
        Host.idleUntil(() -> buttonImage(main) == R.mipmap.play_circle_fill, 10000);
        assertEquals(R.mipmap.play_circle_fill, buttonImage(main));
    }

    @Test
    public void aPlayedStationStaysOnTopAfterANewLaunch() throws Exception {
        MainActivity main = launchMain();
        // Plays the station with id 2 directly, without a tap.
        main.callPlayerPlayById("2");
        Host.idleUntil(() -> buttonImage(main) == R.mipmap.pause_player, 10000);
        TextView info = main.findViewById(R.id.miniPlayerTrackInfo);
        Host.idleUntil(() -> info.getText().toString().equals("Vanilla Classics - Live"), 10000);
        assertEquals("Vanilla Classics - Live", info.getText().toString());

        // After the reset, the splash screen starts as on a new launch, and the helper must still
        // rank station 2 first.
        Host.resetProcessState();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("2", RecentlyPlayedStationsHelper.Companion.getInstance()
                .getTopRecentlyPlayedStationId(main.getStreams()));
    }
}
