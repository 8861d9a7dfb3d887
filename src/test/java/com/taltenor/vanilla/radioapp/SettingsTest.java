/*
 * Opens the settings screen from the More tab and toggles its two switches. The saved values are
 * checked by reading them back through fresh AutoPlayData and MultiStreamDialogUtil objects. Going
 * up and reopening settings shows that the switches are built from those saved values. A final tap
 * on autoplay clears its value again.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.taltenor.vanilla.radioapp.utils.MultiStreamDialogUtil;
import com.taltenor.vanilla.radioapp.vo.AutoPlayData;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J16: the settings' autoplay and multi-stream-dialog switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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

    /** Taps the settings entry of the More tab once its list is filled. */
    private static void openSettings(MainActivity main) {
        Host.idleUntil(() -> main.findViewById(R.id.settingLinks) != null
                && ((ListView) main.findViewById(R.id.settingLinks)).getAdapter() != null, 10000);
        // Row 1 of the settings list is the settings entry in the stock config.
        MoreTest.row(main, R.id.settingLinks, 1).performClick();
        // Idles so the navigation to the settings fragment has finished before its views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesSaveTheirValuesAndShowThemAgain() {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = MoreTest.openMore();
        openSettings(main);
        Switch autoPlay = main.findViewById(R.id.autoPlay);
        Switch multiStream = main.findViewById(R.id.multiStreamDialogSetting);
        // The multi-stream switch becomes visible only after a wait, so the test idles for it
        // before reading either switch.
        Host.idleUntil(() -> multiStream.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, multiStream.getVisibility());
        assertFalse(autoPlay.isChecked());
        assertFalse(multiStream.isChecked());

        autoPlay.performClick();
        multiStream.performClick();
        // New objects built over the application context read the values from storage, not from
        // the screen.
        assertTrue(new AutoPlayData(app).getAutoPlay());
        assertTrue(new MultiStreamDialogUtil(app).getMultiStreamDialogSetting());

        main.onSupportNavigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        openSettings(main);
        // The switches are looked up again because reopening settings builds a new view.
        assertTrue(((Switch) main.findViewById(R.id.autoPlay)).isChecked());
        assertTrue(((Switch) main.findViewById(R.id.multiStreamDialogSetting)).isChecked());

        ((Switch) main.findViewById(R.id.autoPlay)).performClick();
        assertFalse(new AutoPlayData(app).getAutoPlay());
    }
}
