/*
 * Drives SplashActivity under Robolectric against a backend started on a free port before each
 * test and stopped after it, and checks which screen the splash starts next. Each test builds the
 * activity, then polls for the started intent through waitForNext. The failure test stops the
 * backend first and checks the error state. It then brings a backend back on the same port and
 * presses reload.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltenor.vanilla.radioapp.ui.onboarding.OnboardingActivity;
import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity;
import com.taltenor.vanilla.radioapp.utils.OnBoardPreferencesKt;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: the splash loads the settings from the backend and opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        Host.resetProcessState();
        // The failure test reads the port this backend got, so that a new one can serve again at
        // the same address.
        backend = Host.startBackend(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstRunOpensOnboardingWithStreamsAndStoresTheDefaultRadio() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForNext();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes a missing extra fail as well, so the intent must carry
        // isNoStream set to false.
        assertFalse(next.getBooleanExtra("isNoStream", true));
        String radio = RuntimeEnvironment.getApplication()
                .getSharedPreferences("SettingsPreferences", Context.MODE_PRIVATE)
                .getString("SettingsPreferences.default.radio", "");
        // The stored string is also the failure message, so a wrong value shows in the report.
        assertTrue(radio, radio.contains("/streams/1.wav"));
    }

    @Test
    public void onboardedRunOpensMain() {
        // Marking onboarding as done first sends the splash to MainActivity instead.
        OnBoardPreferencesKt.saveOnBoardPreferences(RuntimeEnvironment.getApplication(), true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), waitForNext().getComponent().getClassName());
    }

    @Test
    public void failureShowsTheErrorAndReloadLoadsOnceTheBackendIsBack() {
        int port = backend.port();
        // Stopping the backend before the activity is built makes the splash's first load fail.
        backend.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View error = splash.findViewById(R.id.loading_error);
        Host.idleUntil(() -> error.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());
        // While loading has failed, no next screen may have been started.
        assertEquals(null, Host.nextStarted());

        backend = Host.startBackend(port);
        splash.findViewById(R.id.reload).performClick();
        assertNotNull(waitForNext());
    }

    private static Intent waitForNext() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Host.idleUntil(() -> (next[0] = Host.nextStarted()) != null, 10000);
        assertNotNull("no activity was started", next[0]);
        return next[0];
    }
}
