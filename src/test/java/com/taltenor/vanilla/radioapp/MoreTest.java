/*
 * Drives the More tab of MainActivity and checks where each row, contact button and footer view
 * leads, by reading the intents the activity starts through Host.nextStarted. openMore binds the
 * music service, launches the activity, waits for the streams and switches the bottom navigation
 * to the More tab. navHost, nav and row are static so that NotificationTest and SettingsTest can
 * reuse them. The first test walks the stock config end to end. The second edits app-config.json
 * before the backend starts, blanking out contacts, a title and the streams.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taltenor.vanilla.radioapp.ui.more.MoreFragment;
import com.taltenor.vanilla.radioapp.viewmodel.MoreViewModel;

import backend.BackendStandIn;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J14: the More tab's links, contact sheet, settings entry, feedback and build version. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        Host.resetProcessState();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.data");
    }

    /**
     * This NavHostFragment holds the tab fragments. Its child fragment manager's primary
     * navigation fragment is the one on screen, which both sheet and the view-model check rely on.
     */
    static NavHostFragment navHost(MainActivity main) {
        return (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static NavController nav(MainActivity main) {
        return navHost(main).getNavController();
    }

    /** Launches the main screen and taps the More tab, returning once its lists are filled. */
    static MainActivity openMore() {
        Host.bindMusicService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleUntil(() -> main.getStreams() != null, 10000);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.moreFragment);
        // The list view can exist before its adapter is set, so both conditions must hold before
        // rows can be built.
        Host.idleUntil(() -> main.findViewById(R.id.settingLinks) != null
                && ((ListView) main.findViewById(R.id.settingLinks)).getAdapter() != null, 10000);
        return main;
    }

    static View row(MainActivity main, int list, int position) {
        ListView view = main.findViewById(list);
        // Builds a fresh row straight from the adapter with no view to reuse. Clicking it reaches
        // only listeners the adapter sets on the row itself, not the ListView's item click
        // listener.
        return view.getAdapter().getView(position, null, view);
    }

    private static BottomSheetDialog sheet(MainActivity main) {
        return ((MoreFragment) navHost(main).getChildFragmentManager().getPrimaryNavigationFragment()).getContactSheet();
    }

    @Test
    public void linksContactSheetSettingsFeedbackAndVersion() {
        backend = Host.startBackend(0);
        MainActivity main = openMore();
        // The stock config has two links; row 1 opens the privacy page.
        assertEquals(2, ((ListView) main.findViewById(R.id.moreLinks)).getAdapter().getCount());
        row(main, R.id.moreLinks, 1).performClick();
        assertEquals("https://www.radio-station.example/privacy", Host.nextStarted().getDataString());

        row(main, R.id.settingLinks, 0).performClick();
        BottomSheetDialog sheet = sheet(main);
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_phone).performClick();
        // The phone button first asks for CALL_PHONE. Under Robolectric, that request shows up as
        // a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Host.nextStarted().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Grants the permission and delivers the result by hand; only after this result does the
        // activity start the dial intent.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent dial = Host.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The scheme-specific part of the dial URI is the number without its scheme.
        assertEquals("+1 555 0100", dial.getData().getSchemeSpecificPart());

        sheet.findViewById(R.id.btn_email).performClick();
        // The started intent carries the mail intent in its EXTRA_INTENT extra, and the address
        // list is read from there.
        Intent mail = Host.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"studio@radio-station.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        sheet.findViewById(R.id.btn_website).performClick();
        assertEquals("https://www.radio-station.example", Host.nextStarted().getDataString());
        assertFalse(sheet.isShowing());

        main.findViewById(R.id.sendFeedback).performClick();
        assertEquals("https://www.radio-station.example/feedback#content", Host.nextStarted().getDataString());
        assertEquals("ver. 1.0 (build 1)", ((TextView) main.findViewById(R.id.buildVersion)).getText().toString());

        // Kept before navigating away, because afterwards the primary navigation fragment is the
        // settings screen, not the More fragment.
        MoreFragment more = (MoreFragment) navHost(main).getChildFragmentManager().getPrimaryNavigationFragment();
        row(main, R.id.settingLinks, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, nav(main).getCurrentDestination().getId());
        // The settings screen takes the tab's view, and the view's observers go with it.
        assertFalse(new ViewModelProvider(more, more.getViewModelFactory()).get(MoreViewModel.class).getAppSettings().hasObservers());
    }

    @Test
    public void emptyContactsAndTheSleepEntryWithoutStreamsAreHidden() throws Exception {
        Path config = Host.backendDataCopy().resolve("app-config.json");
        // Makes four edits before the backend starts. The streams move under another key so the
        // list is empty, the phone number becomes an empty string, the whole email entry is
        // removed, and the About us title becomes null.
        Files.writeString(config, Files.readString(config).replaceFirst("\"streams\": \\[", "\"streams\": [], \"unused\": [")
                .replace("\"+1 555 0100\"", "\"\"").replace("\"email\": \"studio@radio-station.example\",", "")
                .replace("\"title\": \"About us\"", "\"title\": null"));
        backend = Host.startBackend(0);
        MainActivity main = openMore();
        // With these edits, the settings list shrinks to a single row.
        assertEquals(1, ((ListView) main.findViewById(R.id.settingLinks)).getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.openSleepTimePopup).getVisibility());
        BottomSheetDialog sheet = sheet(main);
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_phone).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_email).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_website).getVisibility());
        // A null title is shown as empty text.
        assertEquals("", ((TextView) row(main, R.id.moreLinks, 0).findViewById(R.id.moreMenuName)).getText().toString());

        // With no app to open the website, the tap only closes the sheet.
        shadowOf(main.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for any intent
        // that no activity resolves. The sheet is shown first because this test never opened it.
        sheet.show();
        sheet.findViewById(R.id.btn_website).performClick();
        assertFalse(sheet.isShowing());
    }
}
