/*
 * Walks the app as a first-time user from launch to playback, one screen after another. After
 * starting a backend, turning on analytics observation and binding the music service, it launches
 * the splash from the package's launcher intent. Each later screen is launched from the intent the
 * previous one started, read through Host.nextStarted. show lets pending work run, prints every
 * visible text through printTexts and saves a PNG of the window's decor view. The backend is
 * stopped before the Robolectric log is filtered.
 */
package com.taltenor.vanilla.radioapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README): runs the app as a new user starts it, under Robolectric, against
 * the backend stand-in. It prints the texts on each screen and writes a screenshot of each to
 * target/screens/, then the page views and events that the analytics SDK logged. Not part of the
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartExample {
    @Test
    public void start() throws Exception {
        BackendStandIn backend = Host.startBackend(0);
        System.out.println("Backend stand-in at " + backend.url());
        AnalyticsTest.observeAnalytics();
        Application app = RuntimeEnvironment.getApplication();
        Host.bindMusicService();

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Host.launch(launcher);
        show(splash, "1-splash");

        Intent[] next = new Intent[1];
        Host.idleUntil(() -> (next[0] = Host.nextStarted()) != null, 15000);
        Activity onboarding = Host.launch(next[0]);
        show(onboarding, "2-onboarding");

        System.out.println("The user taps Skip.");
        onboarding.findViewById(R.id.skipOnboarding).performClick();
        // The intent that Skip starts is read at once, without polling for it.
        MainActivity main = Host.launch(Host.nextStarted());
        Host.idleUntil(() -> main.getStreams() != null, 15000);
        // The condition never holds, so this call ends only by its limit, which gives the main
        // screen time to settle after its streams arrive.
        Host.idleUntil(() -> false, 2000);
        show(main, "3-main");

        System.out.println("The user taps play.");
        main.findViewById(R.id.miniPlayerPlayBtn).performClick();
        Host.idleUntil(() -> false, 3000);
        Intent dialogOrNothing = Host.nextStarted();
        // Pressing play may or may not start another activity, so an intent is printed only when
        // one was started.
        if (dialogOrNothing != null) System.out.println("Started: " + dialogOrNothing);
        show(main, "4-main-playing");
        backend.stop();

        System.out.println("== Analytics: page views and events");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // FA lines that set the current screen are page views, and those that log an
            // app-origin event are events.
            if (item.tag.equals("FA") && (item.msg.startsWith("Setting current screen")
                    || item.msg.startsWith("Logging event: origin=app"))) System.out.println("  " + item.msg);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        Host.idleUntil(() -> false, 1000);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        // Math.max keeps each side at least 1, because createBitmap throws on a zero width or
        // height, which a root that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The quality of 100 has no effect, since PNG is lossless and ignores it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
