package com.taltenor.vanilla.radioapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;

import com.taltenor.vanilla.radioapp.player.LocalExoPlayer;
import com.taltenor.vanilla.radioapp.player.MusicService;
import com.taltenor.vanilla.radioapp.player.extensions.MediaSessionConnection;
import com.taltenor.vanilla.radioapp.utils.OneTimeRunUtil;
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;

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

    /** A copy of the stand-in's data, which the next started backend serves (it reads it per request). */
    static Path backendDataCopy() throws IOException {
        Path data = Files.createTempDirectory("backend");
        for (String name : new String[] {"app-config.json", "news.json", "now-playing.json", "banner.json"}) {
            Files.copy(Paths.get("stubs/backend/data", name), data.resolve(name));
        }
        System.setProperty("backend.data", data.toString());
        return data;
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
        try {
            Field session = MusicService.class.getDeclaredField("mediaSession");
            session.setAccessible(true);
            forwardControllerCallsToSession((MediaSession) ((MediaSessionCompat) session.get(service.get())).getMediaSession());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
        return service;
    }

    /**
     * The system's media session service passes each controller call on to the session's
     * callback, and the session's metadata on to its controllers; Robolectric has none, so this
     * stands in for it on the session's token and binder.
     */
    private static void forwardControllerCallsToSession(MediaSession session) throws ReflectiveOperationException {
        Field stub = MediaSession.class.getDeclaredField("mCbStub");
        stub.setAccessible(true);
        Object callback = stub.get(session);
        Class<?> controllerType = Class.forName("android.media.session.ISessionController");
        Binder binder = new Binder();
        Object controller = Proxy.newProxyInstance(controllerType.getClassLoader(), new Class<?>[] {controllerType},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) return binder;
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "session controls";
                    }
                    String name = "on" + Character.toUpperCase(method.getName().charAt(0)) + method.getName().substring(1);
                    int count = args == null ? 0 : args.length;
                    for (Method target : callback.getClass().getMethods()) {
                        if (target.getName().equals(name) && target.getParameterCount() == count + 2 && count > 0) {
                            Object[] forwarded = new Object[count + 2];
                            forwarded[0] = args[0];
                            forwarded[1] = Process.myPid();
                            forwarded[2] = Process.myUid();
                            System.arraycopy(args, 1, forwarded, 3, count - 1);
                            target.invoke(callback, forwarded);
                        }
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == long.class) return 0L;
                    if (type == int.class) return 0;
                    return null;
                });
        binder.attachInterface((IInterface) controller, controllerType.getName());
        Field token = MediaSession.Token.class.getDeclaredField("mBinder");
        token.setAccessible(true);
        token.set(session.getSessionToken(), controller);

        // The session's metadata goes on to the app's controller.
        Field sessionBinder = MediaSession.class.getDeclaredField("mBinder");
        sessionBinder.setAccessible(true);
        Object original = sessionBinder.get(session);
        Class<?> sessionType = Class.forName("android.media.session.ISession");
        sessionBinder.set(session, Proxy.newProxyInstance(sessionType.getClassLoader(), new Class<?>[] {sessionType},
                (proxy, method, args) -> {
                    if (method.getName().equals("setMetadata")) deliverMetadata((MediaMetadata) args[0]);
                    return method.invoke(original, args);
                }));
    }

    private static void deliverMetadata(MediaMetadata metadata) throws ReflectiveOperationException {
        Field instance = MediaSessionConnection.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object connection = instance.get(null);
        if (connection == null) return;
        Field controllerField = MediaSessionConnection.class.getDeclaredField("mediaController");
        controllerField.setAccessible(true);
        MediaControllerCompat controller = (MediaControllerCompat) controllerField.get(connection);
        if (controller == null) return;
        ShadowMediaController shadow = Shadow.extract(controller.getMediaController());
        shadow.setMetadata(metadata);
        shadow.executeOnMetadataChanged(metadata);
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
