package com.taltenor.vanilla.radioapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;

import com.taltenor.vanilla.radioapp.player.LocalExoPlayer;
import com.taltenor.vanilla.radioapp.player.MusicService;
import com.taltenor.vanilla.radioapp.player.extensions.MediaSessionConnection;
import com.taltenor.vanilla.radioapp.utils.OneTimeRunUtil;
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The system's part in the tests: the backend stand-in, binding the music service, launching the
 * activities the app starts, and running the main looper while the network answers.
 */
final class Host {
    static final String BACKEND_PROPERTY = "radioapp.backend.url";

    private Host() {}

    /** Starts the stand-in on a free port (or the given one) and points the app at it. */
    static BackendStandIn startBackend(int port) {
        BackendStandIn backend = BackendStandIn.start(port);
        System.setProperty(BACKEND_PROPERTY, backend.url());
        return backend;
    }

    /** Clears the process-wide state that one test's app leaves in the shared class loader. */
    static void resetProcessState() throws Exception {
        Field connection = MediaSessionConnection.class.getDeclaredField("instance");
        connection.setAccessible(true);
        connection.set(null, null);
        LocalExoPlayer.getInstance().setMediaSource(null);
        RecentlyPlayedStationsHelper.Companion.getInstance().setStations(new ArrayList<>());
        OneTimeRunUtil.Companion.getInstance().setRunnedAutoPlay(false);
    }

    /** Creates the music service and hands its binder to whoever binds it, as the system would. */
    static ServiceController<MusicService> bindMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        IBinder binder = service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
        return service;
    }

    /** Runs the main looper, in real time, until the condition holds or the time is up. */
    static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app asked to start, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches an activity the app asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
