/*
 * Drives Banners.loadAds with a plain activity and a LinearLayout that is never attached. The ad
 * unit case runs with no ad network, so the first request fails and the test waits for the
 * backfill unit to take its place. The wpb case rewrites banner.json in a temporary data copy
 * before each load. It then checks where an image banner's click leads, which template URL an HTML
 * banner loads, and that an incomplete answer leaves the container empty.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.taltenor.vanilla.radioapp.utils.Banners;
import com.taltenor.vanilla.radioapp.vo.AppSettings;

import backend.BackendStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: an ad unit banner with its backfill, and the station's own (wpb) banner. */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {
    private BackendStandIn backend;
    private Path data;
    private Activity activity;
    private LinearLayout container;

    @Before
    public void setUp() throws Exception {
        Host.resetProcessState();
        // Sets the backend.data property before the backend starts, so the backend serves this
        // copy; tearDown clears the property again.
        data = Host.backendDataCopy();
        backend = Host.startBackend(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new LinearLayout(activity);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.data");
    }

    /**
     * Assumes the first child is the ad view; if anything else takes its place, the cast throws.
     */
    private String adUnit() {
        return ((PublisherAdView) container.getChildAt(0)).getAdUnitId();
    }

    @Test
    public void aFailedAdIsBackfilledWithTheSecondaryUnit() {
        Banners.INSTANCE.loadAds(activity, new AppSettings.AdBanner("dfp", null, "/6499/example/banner",
                "/6499/example/backfill"), container, AdSize.BANNER);
        assertEquals(1, container.getChildCount());
        assertEquals("/6499/example/banner", adUnit());
        // No ad network here: the request fails (on the SDK's network error or its load timeout).
        for (int i = 0; i < 120 && adUnit().equals("/6499/example/banner"); i++) {
            Host.idleUntil(() -> false, 50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The backfill replaces the failed view instead of sitting beside it.
        assertEquals(1, container.getChildCount());
        assertEquals("/6499/example/backfill", adUnit());
    }

    private void loadWpb(String banner) throws Exception {
        // The file is written before loadAds so the request that loadAds makes reads the new
        // answer.
        Files.write(data.resolve("banner.json"), banner.getBytes("UTF-8"));
        AppSettings.AdBanner settings = new AppSettings.AdBanner("wpb",
                new AppSettings.BannerBin(backend.url() + "/wp-json/wpb/v2/banner"), null, null);
        Banners.INSTANCE.loadAds(activity, settings, container, AdSize.BANNER);
    }

    @Test
    public void aWpbBannerShowsTheServedImageOrHtml() throws Exception {
        loadWpb("{\"bannerType\": \"image\", \"image\": \"/images/banner.png\", \"url\": \"https://www.radio-station.example/advertise\"}");
        Host.idleUntil(() -> container.getChildCount() > 0, 10000);
        ImageView image = (ImageView) container.getChildAt(0);
        // Drains the start requests queued earlier, so the next one comes from this click.
        while (Host.nextStarted() != null) { }
        image.performClick();
        Intent opened = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.radio-station.example/advertise", opened.getDataString());

        loadWpb("{\"bannerType\": \"html\", \"html\": \"<b>Ad</b>\", \"htmlTemplateUrl\": \"/banners/ad.html\"}");
        // The wait ends as soon as the container has a child, so it depends on loadAds removing
        // the old image first; otherwise the WebView cast below fails.
        Host.idleUntil(() -> container.getChildCount() > 0, 10000);
        WebView web = (WebView) container.getChildAt(0);
        assertEquals(backend.url() + "/banners/ad.html", shadowOf(web).getLastLoadedUrl());

        // A bad answer shows nothing.
        loadWpb("{\"bannerType\": \"image\"}");
        // A fixed wait of about two seconds, since there is no view to wait for.
        Host.idleUntil(() -> false, 2000);
        assertEquals(0, container.getChildCount());
    }
}
