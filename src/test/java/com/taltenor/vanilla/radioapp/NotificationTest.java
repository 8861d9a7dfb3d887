/*
 * Feeds push notification openings into the OneSignal SDK before MainActivity exists, then checks
 * the type the application stores and where the launched activity navigates. Each test starts from
 * a reset process with a backend already running. open builds the push JSON, calls OneSignal's
 * private opened callback, and idles the main looper so the app's handler has run. The application
 * holds the notification until MainActivity uses it at launch, which the tests see as
 * getNotification turning null.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import androidx.navigation.NavController;

import com.onesignal.OneSignal;

import backend.BackendStandIn;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: an opened push notification takes the main screen to its post, or home for any other. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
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
     * Opens a notification as OneSignal does: from the push's JSON (its "custom" field holds the
     * notification id "i" and the additional data "a"), OneSignal builds the OSNotificationOpenResult
     * and hands it to the opened handler the app set at start.
     */
    private static void open(JSONObject additionalData) throws Exception {
        JSONObject custom = new JSONObject().put("i", "5f0c1a52-0000-4000-8000-000000000001");
        if (additionalData != null) custom.put("a", additionalData);
        // custom goes in as a string of JSON, not as a nested object.
        JSONObject push = new JSONObject().put("custom", custom.toString()).put("alert", "News").put("title", "Vanilla FM");
        // The callback is private, so it is looked up by its parameter types and made accessible.
        // If its signature changes, this throws NoSuchMethodException.
        Method run = OneSignal.class.getDeclaredMethod("runNotificationOpenedCallback", JSONArray.class, boolean.class, boolean.class);
        run.setAccessible(true);
        run.invoke(null, new JSONArray().put(push), true, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity launch() {
        Host.bindMusicService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles once so any navigation driven by the stored notification has run before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void postOpensTheWebViewAtThePostOnce() throws Exception {
        RadioAppApplication app = (RadioAppApplication) RuntimeEnvironment.getApplication();
        open(new JSONObject().put("type", "post").put("id", "42")
                .put("post_url", "https://www.radio-station.example/big-story").put("title", "Big story"));
        assertEquals(RadioAppNotificationType.post, app.getNotification().getType());
        MainActivity main = launch();
        NavController nav = MoreTest.nav(main);
        assertEquals(R.id.webviewFragment, nav.getCurrentDestination().getId());
        // The link is post_url with #post- and the id appended: big-story with id 42 gives
        // big-story#post-42.
        String url = "https://www.radio-station.example/big-story#post-42";
        assertEquals(url, nav.getCurrentBackStackEntry().getArguments().getString("link"));
        assertEquals(url, shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
        // The notification is consumed on launch, so it opens the post only once.
        assertNull(app.getNotification());
    }

    @Test
    public void withoutDataItIsTextAndOpensHomeWithAds() throws Exception {
        RadioAppApplication app = (RadioAppApplication) RuntimeEnvironment.getApplication();
        open(null);
        assertEquals(RadioAppNotificationType.text, app.getNotification().getType());
        MainActivity main = launch();
        NavController nav = MoreTest.nav(main);
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        // For a text notification, the home destination receives an ads argument set to true.
        assertTrue(args.getBoolean("ads"));
        assertNull(app.getNotification());
    }

    @Test
    public void anUnknownTypeIsText() throws Exception {
        RadioAppApplication app = (RadioAppApplication) RuntimeEnvironment.getApplication();
        // An unrecognised type such as video is stored as text, the same as a push with no data at
        // all.
        open(new JSONObject().put("type", "video").put("id", "7"));
        assertEquals(RadioAppNotificationType.text, app.getNotification().getType());
    }
}
