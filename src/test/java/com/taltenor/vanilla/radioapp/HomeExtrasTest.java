/*
 * Edits the app config so one social link is empty and one is absent, launches the main activity
 * and waits until the promotional image and the banner's image have loaded. Clicking the promotion
 * and the two remaining social icons must each ask to view the configured link. The two edited
 * icons must be hidden while the follow-us row stays visible.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import backend.BackendStandIn;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** J10: the promotional graphic, the top station's social icons and the banner on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {
    private BackendStandIn backend;
    private Path data;

    @Before
    public void setUp() throws Exception {
        Host.resetProcessState();
        data = Host.backendDataCopy();
        backend = Host.startBackend(0);
        // A browser, as a device has, for the links that open only when something handles them.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, filter);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.data");
    }

    @Test
    public void thePromotionAndTheStationsOwnLinksOpenAndTheBannerLoads() throws Exception {
        HomeTest.edit(data, "app-config.json", "\"twitter\": \"https://twitter.com/vanillafm\"", "\"twitter\": \"\"");
        // The trailing comma is removed with the entry so the JSON stays valid.
        HomeTest.edit(data, "app-config.json", "\"instagram\": \"https://www.instagram.com/vanillafm/\",", "");
        MainActivity main = HomeTest.launch();
        ImageView promotion = main.findViewById(R.id.vipBanner);
        LinearLayout banner = main.findViewById(R.id.bannerLayout);
        // Three loads must all finish here: the promotion's drawable, the banner's first child and
        // that child's drawable; the cast assumes the banner is an image.
        Host.idleUntil(() -> promotion.getDrawable() != null && banner.getChildCount() > 0
                && ((ImageView) banner.getChildAt(0)).getDrawable() != null, 10000);
        assertEquals(View.VISIBLE, promotion.getVisibility());
        assertNotNull(promotion.getDrawable());
        assertEquals("https://www.radio-station.example/vip", HomeTest.opened(promotion).getDataString());
        assertEquals(1, banner.getChildCount());
        assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());

        assertEquals(View.VISIBLE, main.findViewById(R.id.followusonLayout).getVisibility());
        // An empty link hides its icon, just as a missing key does.
        assertEquals(View.GONE, main.findViewById(R.id.twitter).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.instagram).getVisibility());
        assertEquals("https://www.facebook.com/vanillafm",
                HomeTest.opened(main.findViewById(R.id.facebook)).getDataString());
        assertEquals("https://www.youtube.com/vanillafm",
                HomeTest.opened(main.findViewById(R.id.youTube)).getDataString());
    }
}
