/*
 * Opens the web view destination inside MainActivity through its navigation controller with news
 * arguments. It then checks the loaded URL, the toolbar title, the share intent and the share_news
 * analytics parameters. A second navigation to the same destination then checks that the first
 * fragment's view model has no observers left on its app settings.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.taltenor.vanilla.radioapp.ui.webview.WebViewFragment;
import com.taltenor.vanilla.radioapp.viewmodel.WebViewViewModel;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J17: the web view loads its link under its title; news can be shared, and the share is tracked. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebViewTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Observation is cleared in both setUp and tearDown, so events recorded in another test
        // cannot answer the param checks here.
        AnalyticsTest.forgetAnalytics();
        Host.resetProcessState();
        backend = Host.startBackend(0);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        backend.stop();
        AnalyticsTest.forgetAnalytics();
    }

    @Test
    public void newsLoadsItsLinkWithItsTitleAndSharesIt() {
        AnalyticsTest.observeAnalytics();
        Host.bindMusicService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleUntil(() -> main.getStreams() != null, 10000);
        String link = "https://www.radio-station.example/news/big-story";
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putString("title", "Big story");
        args.putString("id", "17");
        args.putBoolean("isNews", true);
        MoreTest.nav(main).navigate(R.id.webviewFragment, args);
        // Runs the queued main-looper work so that the navigation and the fragment's views are
        // done before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(link, shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Big story", ((TextView) main.findViewById(R.id.toolbarTitle)).getText().toString());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Fires the share item directly, without opening the menu.
        toolbar.getMenu().performIdentifierAction(R.id.sharePost, 0);
        // The started intent carries the send intent in EXTRA_INTENT, the way a chooser intent
        // does.
        Intent send = Host.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("17", AnalyticsTest.param("share_news", "item_id"));
        assertEquals(link, AnalyticsTest.param("share_news", "source"));

        // Another web view above this one takes its view, and the view's observers go with it.
        WebViewFragment first = (WebViewFragment) MoreTest.navHost(main).getChildFragmentManager().getPrimaryNavigationFragment();
        MoreTest.nav(main).navigate(R.id.webviewFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        // Asking the first fragment's own store returns the view model that fragment already
        // holds, so false means the observers tied to its view were removed.
        assertFalse(new ViewModelProvider(first, first.getViewModelFactory()).get(WebViewViewModel.class).getAppSettings().hasObservers());
    }
}
