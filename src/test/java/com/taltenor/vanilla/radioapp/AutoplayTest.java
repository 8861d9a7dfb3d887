/*
 * Turns autoplay on, marks onboarding done and stores two recent stations. It then binds the music
 * service and runs the splash activity until that activity asks for the next screen. The test
 * launches that screen itself and runs the looper until the play button shows the pause image,
 * which means playback started. The recent list must keep its order afterwards.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity;
import com.taltenor.vanilla.radioapp.utils.OnBoardPreferencesKt;
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper;
import com.taltenor.vanilla.radioapp.vo.AutoPlayData;

import backend.BackendStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7: with autoplay on, the top (most recently played) station starts once the music service connects. */
@RunWith(RobolectricTestRunner.class)
public class AutoplayTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Clears the singletons an earlier test left behind, including the once-per-process
        // autoplay flag, which would otherwise stop autoplay here.
        Host.resetProcessState();
        backend = Host.startBackend(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theTopStationStartsWhenTheServiceConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AutoPlayData(app).setAutoPlay(true);
        OnBoardPreferencesKt.saveOnBoardPreferences(app, true);
        // The list is stored as one comma-joined string, most recent first, so "1,2" makes "1" the
        // top station; playing it puts it at the front, and the list stays ["1", "2"].
        app.getSharedPreferences("SettingsPreferences", Context.MODE_PRIVATE).edit()
                .putString("SettingsPreferences.recentStations", "1,2").commit();
        Host.bindMusicService();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-slot array lets the lambda keep the intent it finds, because a captured local must
        // be effectively final.
        Intent[] next = new Intent[1];
        Host.idleUntil(() -> (next[0] = Host.nextStarted()) != null, 10000);
        MainActivity main = Host.launch(next[0]);
        Host.idleUntil(() -> PlaybackTest.buttonImage(main) == R.mipmap.pause_player, 10000);
        assertEquals(R.mipmap.pause_player, PlaybackTest.buttonImage(main));
        // The service puts the station it plays last in the recently played list.
        assertEquals(List.of("1", "2"), RecentlyPlayedStationsHelper.Companion.getInstance().getStations());
    }
}
