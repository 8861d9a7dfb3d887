/*
 * Plays the top station from the mini player and checks that its title and album art follow the
 * backend's now-playing feed. setUp keeps the path of the backend data copy in data, so the test
 * can rewrite now-playing.json while the backend runs. Advancing the main looper's clock by 30
 * seconds then lets the next fetch pick up the change.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: while playing, the top station's now-playing feed is shown in the mini player, every 30 s. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {
    private BackendStandIn backend;
    private Path data;

    @Before
    public void setUp() throws Exception {
        Host.resetProcessState();
        data = Host.backendDataCopy();
        backend = Host.startBackend(0);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.data");
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.miniPlayerTrackTitle)).getText().toString();
    }

    /** The colour the stand-in paints the image /images/NAME.png with. */
    private static int artColor(MainActivity main) {
        Drawable art = ((ImageView) main.findViewById(R.id.miniPlayerAlbumArt)).getDrawable();
        // Only the low 24 bits are compared, so alpha is ignored. The -1 returned for a missing or
        // non-bitmap drawable can never equal a masked colour, which ranges from 0 to 0xFFFFFF.
        return art instanceof BitmapDrawable ? ((BitmapDrawable) art).getBitmap().getPixel(0, 0) & 0xFFFFFF : -1;
    }

    @Test
    public void thePlayingStationsTrackIsShownAndFollowsTheFeed() throws Exception {
        MainActivity main = PlaybackTest.launchMain();
        main.findViewById(R.id.miniPlayerPlayBtn).performClick();
        Host.idleUntil(() -> title(main).equals("The Lanterns - City Lights"), 10000);
        assertEquals("The Lanterns - City Lights", title(main));
        // The expected colour is the image name's hashCode kept to its low 24 bits, matching the
        // mask artColor applies.
        int cover = "cover-city-lights".hashCode() & 0xFFFFFF;
        Host.idleUntil(() -> artColor(main) == cover, 10000);
        assertEquals(cover, artColor(main));

        Path feed = data.resolve("now-playing.json");
        String text = new String(Files.readAllBytes(feed), "UTF-8");
        // Swaps the track in the feed. The spacing must match the file exactly, or replace changes
        // nothing and the wait below times out.
        Files.write(feed, text.replace("\"name\": \"City Lights\", \"artist\": \"The Lanterns\"",
                "\"name\": \"Harbour\", \"artist\": \"Nora Vale\"").getBytes("UTF-8"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Host.idleUntil(() -> title(main).equals("Nora Vale - Harbour"), 10000);
        assertEquals("Nora Vale - Harbour", title(main));
    }
}
