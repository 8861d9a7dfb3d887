/*
 * Launches MainActivity against a freshly started backend and checks the main screen twice: once
 * with the stock app config and once with a config whose stream list is emptied.
 * Host.resetProcessState runs before each test, and each test starts its own backend. tearDown
 * stops that backend and clears the backend.data property. Launching waits until the streams or
 * the player are ready before any view is read.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import backend.BackendStandIn;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: the main screen's toolbar, bottom navigation, mini player and station picker button. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        Host.resetProcessState();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.data");
    }

    private MainActivity launch() {
        Host.bindMusicService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles for up to 10000 ms until the streams arrive. A null list still means the config
        // has not been read, while an empty list is non-null and so counts as loaded.
        Host.idleUntil(() -> main.getStreams() != null, 10000);
        return main;
    }

    @Test
    public void showsTheTopStationWithTheNavigationAndThePicker() {
        backend = Host.startBackend(0);
        // Uses PlaybackTest's launcher, which returns only once the player layout is visible, so
        // the mini player checks below need no wait of their own.
        MainActivity main = PlaybackTest.launchMain();
        // Glide clears the logo's placeholder while it loads the header logo.
        Host.idleUntil(() -> ((ImageView) main.findViewById(R.id.toolbarLogo)).getDrawable() != null, 10000);
        assertNotNull(((ImageView) main.findViewById(R.id.toolbarLogo)).getDrawable());
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu();
        assertNotNull(menu.findItem(R.id.navigation_home));
        assertNotNull(menu.findItem(R.id.alarmFragment));
        assertNotNull(menu.findItem(R.id.moreFragment));
        assertEquals(View.VISIBLE, main.findViewById(R.id.playerLayout).getVisibility());
        // The mini player's title is the top station's name from the stock config.
        assertEquals("Vanilla FM", ((TextView) main.findViewById(R.id.miniPlayerTrackTitle)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.multiStreamBtn).getVisibility());
    }

    @Test
    public void withoutStreamsTheAlarmTabAndThePlayerGo() throws Exception {
        Path config = Host.backendDataCopy().resolve("app-config.json");
        // Moves the real stream array under another key. For example, "streams": [ {...} ] becomes
        // "streams": [], "unused": [ {...} ], so the JSON stays well formed while the stream list
        // is empty.
        Files.writeString(config, Files.readString(config).replaceFirst("\"streams\": \\[", "\"streams\": [], \"unused\": ["));
        backend = Host.startBackend(0);
        MainActivity main = launch();
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu();
        // With no streams, the alarm item is absent from the menu rather than hidden, so findItem
        // returns null.
        assertNull(menu.findItem(R.id.alarmFragment));
        assertEquals(View.GONE, main.findViewById(R.id.playerLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.multiStreamBtn).getVisibility());
    }
}
