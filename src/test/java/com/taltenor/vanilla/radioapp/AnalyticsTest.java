/*
 * Checks under Robolectric that screen views and events reach Firebase Analytics with the bundles
 * built by TrackerHelper. Checks use the SDK's own verbose log lines. observeAnalytics must run
 * before the app logs anything: it makes the FA tags loggable and binds the SDK's measurement
 * service. logged and param then poll ShadowLog until a line appears and read parameters out of
 * it. forgetAnalytics runs around every test and clears the SDK's statics, so each test's app
 * starts the SDK afresh.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.google.android.gms.measurement.AppMeasurementService;
import com.taltenor.vanilla.radioapp.player.MusicService;
import com.taltenor.vanilla.radioapp.ui.onboarding.OnboardingActivity;
import com.taltenor.vanilla.radioapp.utils.TrackerHelperKt;

import java.lang.reflect.Field;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/** J19: page views and the events of Events reach Firebase Analytics with TrackerHelper's bundles. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsTest {
    /** Turns on the SDK's verbose log and binds its measurement service, as the system would. */
    static void observeAnalytics() {
        // find only scans tags that start with FA. Setting them to VERBOSE makes Log.isLoggable
        // let the SDK's detailed lines through.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        ShadowLog.setLoggable("FA-SVC", Log.VERBOSE);
        Application app = RuntimeEnvironment.getApplication();
        // Granted in the shadow app so the SDK's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Intent bind = new Intent("com.google.android.gms.measurement.START")
                .setComponent(new ComponentName(app, AppMeasurementService.class));
        // Robolectric builds and creates the service directly. Its onBind binder is what the app's
        // bind for this intent will receive.
        AppMeasurementService service = Robolectric.buildService(AppMeasurementService.class, bind).create().get();
        // For this intent alone: the music service's binder is the host's default for every other bind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
    }

    /** The SDK's first log line containing the text, once its workers have got that far. */
    static String logged(String text) {
        // Polls the log with a 10000 timeout while the SDK's background work runs. A line that
        // never shows up fails with its text.
        Host.idleUntil(() -> find(text) != null, 10000);
        if (find(text) == null) throw new AssertionError("not logged: " + text);
        return find(text);
    }

    private static String find(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The first match wins, so for an event logged twice the earlier line is returned.
            if (item.tag.startsWith("FA") && item.msg.contains(text)) return item.msg;
        }
        return null;
    }

    /** A parameter of the event the SDK logged under the name. */
    static String param(String event, String key) {
        // The trailing comma stops name=share_news from matching a longer event name that starts
        // with it.
        String line = logged("name=" + event + ",");
        // The search starts at params=, so text before the bundle cannot match a key. start points
        // just past key=.
        int start = line.indexOf(key + "=", line.indexOf("params=")) + key.length() + 1;
        int end = line.indexOf(", ", start);
        // A value ends at the next comma and space. The bundle's last value has none and ends at
        // }] instead. So for {item_id=42, group_id=5}], item_id gives 42 and group_id gives 5.
        return line.substring(start, end < 0 ? line.indexOf("}]", start) : end);
    }

    /**
     * The SDK keeps its instances in statics that outlive the test's app; dropping them lets the
     * next test's app start it anew, as a new process would.
     */
    static void forgetAnalytics() throws ReflectiveOperationException {
        // Each row names a class and one of its static fields. The loop sets each of those fields
        // to null.
        String[][] singletons = {{"com.google.firebase.analytics.FirebaseAnalytics", "zza"},
                {"com.google.android.gms.internal.measurement.zzz", "zzb"},
                {"com.google.android.gms.measurement.internal.zzfw", "zzb"},
                {"com.google.android.gms.measurement.internal.zzka", "zza"}};
        for (String[] singleton : singletons) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            // setAccessible lets set reach the field whatever its declared access.
            field.setAccessible(true);
            // Field.set takes a null target for a static field.
            field.set(null, null);
        }
    }

    // Earlier tests' apps leave the SDK's instances behind: drop them before this test's app starts.
    @Before
    public void setUp() throws ReflectiveOperationException {
        forgetAnalytics();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Cleared again afterwards, so a later test's app does not inherit this test's SDK
        // instances.
        forgetAnalytics();
    }

    @Test
    public void pageViewsAndEventsReachTheAnalyticsWithTheirBundles() {
        // Runs before the activity starts, so its screen view is logged and sent to the bound
        // service.
        observeAnalytics();
        Intent onboarding = new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class);
        // setup takes the onboarding activity through create, start and resume, with isNoStream
        // false.
        Robolectric.buildActivity(OnboardingActivity.class, onboarding.putExtra("isNoStream", false)).setup();
        logged("Setting current screen to name, class: Onboarding, OnboardingActivity");
        logged("name=tutorial_begin,");

        Application app = RuntimeEnvironment.getApplication();
        // A 200-character tail makes the link longer than 100, so source must come back cut to its
        // first 100 characters.
        String link = "https://www.radio-station.example/" + "a".repeat(200);
        // The title has 150 characters. item_name keeps 97 of them and adds ..., 100 in all.
        TrackerHelperKt.trackShareNewsEvent(app, "42", link, "t".repeat(150));
        assertEquals("42", param("share_news", "item_id"));
        assertEquals(link.substring(0, 100), param("share_news", "source"));
        assertEquals("t".repeat(97) + "...", param("share_news", "item_name"));

        TrackerHelperKt.trackSelectNewsContentEvent(app, "7",
                "https://www.radio-station.example/wp-content/uploads/img/a.jpg", "Story", "5", "Breaking News");
        // For this URL, source is img/a.jpg, the part after uploads/.
        assertEquals("img/a.jpg", param("select_news_content", "source"));
        assertEquals("Breaking News", param("select_news_content", "item_category"));
        assertEquals("5", param("select_news_content", "group_id"));

        // No parameters of these three events are checked; the test only waits for each to be
        // logged.
        TrackerHelperKt.trackAlarmSetEvent(app);
        logged("name=alarm_set,");
        TrackerHelperKt.trackSelectSocialLinkEvent(app);
        logged("name=select_social_link,");
        TrackerHelperKt.trackTutorialCompleteEvent(app);
        logged("name=tutorial_complete,");
    }

    @Test
    public void theMusicServiceLogsThePlayedStationAndACarDashboard() throws Exception {
        // Unlike the onboarding test, this one needs the backend and a reset process state.
        Host.resetProcessState();
        BackendStandIn backend = Host.startBackend(0);
        try {
            observeAnalytics();
            MusicService service = Host.bindMusicService().get();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Pressing play needs the streams that MainActivity loads from the backend, so the
            // test waits for them first.
            Host.idleUntil(() -> main.getStreams() != null, 10000);
            main.findViewById(R.id.miniPlayerPlayBtn).performClick();
            // Pressing play logs play_live_stream with the station's id and name.
            assertEquals("1", param("play_live_stream", "item_id"));
            assertEquals("Vanilla FM", param("play_live_stream", "item_name"));

            // A root request from this package makes the service log car_dashboard_unit with its
            // origin.
            service.onGetRoot("com.google.android.projection.gearhead", Process.myUid(), null);
            assertEquals("android auto", param("car_dashboard_unit", "origin"));
        } finally {
            backend.stop();
        }
    }
}
