/*
 * Starts the app under Robolectric and checks that dependency injection reaches the application,
 * the launcher activity and the fragment that activity shows, and that this fragment's view is
 * visible with its reload control in place.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltenor.vanilla.radioapp.ui.splashActivity.AppSettingsFragment;
import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the application builds and injects its graph; the launcher and its fragment are injected. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startInjectsTheAppAndTheSplashAndShowsProgress() {
        // RuntimeEnvironment returns the application class the manifest declares, so this cast
        // fails if the manifest names another class.
        RadioAppApplication app = (RadioAppApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getDispatchingAndroidInjector());
        assertNotNull(app.getFirebaseAnalytics());

        // The launcher activity, as the manifest names it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so injection and the
        // fragment transaction have already run before the checks below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(splash.getDispatchingAndroidInjector());
        Fragment fragment = splash.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The fragment sits in the activity's root content view; a different fragment there makes
        // this cast throw.
        AppSettingsFragment settingsFragment = (AppSettingsFragment) fragment;
        assertNotNull(settingsFragment.getViewModelFactory());
        assertNotNull(settingsFragment.getAppExecutors());
        assertNotNull(settingsFragment.getView().findViewById(R.id.reload));
        assertEquals(View.VISIBLE, settingsFragment.getView().getVisibility());
    }
}
