/*
 * Launches the main activity against the local backend, with data files edited for each test, and
 * checks the home screen. The helpers find the slider's ViewPager inside the imageSlider view,
 * count its pages through the adapter and wait for a page view to exist. opened drains earlier
 * start requests, clicks and returns the intent the click queued. The tests cover the news lines
 * and slide links, a null title, hidden titles after a tab round trip, the error and retry path,
 * and swipe-to-refresh.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.taltenor.vanilla.radioapp.player.LocalExoPlayer;
import com.taltenor.vanilla.radioapp.player.library.JsonSource;
import com.taltenor.vanilla.radioapp.ui.home.HomeFragment;

import backend.BackendStandIn;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9: the home screen's breaking and alert lines, the news slider, its loader and the refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendStandIn backend;
    private Path data;

    @Before
    public void setUp() throws Exception {
        Host.resetProcessState();
        data = Host.backendDataCopy();
        backend = Host.startBackend(0);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.data");
    }

    /** Replaces text in a data file; the stand-in reads them on every request. */
    static void edit(Path data, String name, String from, String to) throws Exception {
        // String.replace swaps every occurrence and does nothing when from is absent, so a typo in
        // from leaves the file unchanged without any error.
        String text = new String(Files.readAllBytes(data.resolve(name)), "UTF-8");
        Files.write(data.resolve(name), text.replace(from, to).getBytes("UTF-8"));
    }

    static MainActivity launch() {
        // The service binder has to be registered before the activity connects to it during setup.
        Host.bindMusicService();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The activity the click asked to start. */
    static Intent opened(View view) {
        while (Host.nextStarted() != null) { }
        view.performClick();
        return Host.nextStarted();
    }

    private static ViewPager slider(MainActivity main) {
        // The ViewPager is the slider view's first child; a different layout makes this cast
        // throw.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.imageSlider)).getChildAt(0);
    }

    private static int slides(MainActivity main) {
        // After navigating away the home view is gone, so a missing slider counts as zero pages
        // instead of throwing.
        if (main.findViewById(R.id.imageSlider) == null) return 0;
        return slider(main).getAdapter() == null ? 0 : slider(main).getAdapter().getCount();
    }

    private static View slide(MainActivity main, int index) {
        // The pager builds page views only after its adapter is set, so this waits up to 5 s for
        // the child to exist.
        Host.idleUntil(() -> slider(main).getChildCount() > index, 5000);
        return slider(main).getChildAt(index);
    }

    @Test
    public void theNewsLinesAndTheSliderOpenTheirPosts() {
        MainActivity main = launch();
        TextView breaking = main.findViewById(R.id.breakingNews);
        TextView alert = main.findViewById(R.id.alertNews);
        // Three slides match post_count 3 in the config copy; the condition also waits for both
        // news lines to get text.
        Host.idleUntil(() -> slides(main) == 3 && breaking.getText().length() > 0 && alert.getText().length() > 0, 10000);
        assertEquals("BREAKING: Main road closed after storm", breaking.getText().toString());
        assertEquals("https://www.radio-station.example/news/road-closed", opened(breaking).getDataString());
        assertEquals("ALERT: Heat warning for Friday", alert.getText().toString());
        assertEquals("https://www.radio-station.example/news/heat-warning", opened(alert).getDataString());

        TextView title = slide(main, 0).findViewById(R.id.sliderText);
        assertEquals("Summer concert series announced", title.getText().toString());
        assertEquals("https://www.radio-station.example/news/summer-concerts#post-101",
                opened(slide(main, 0).findViewById(R.id.imageView)).getDataString());
        assertEquals(View.GONE, main.findViewById(R.id.loadingState).getVisibility());
    }

    @Test
    public void aSlideWithoutATitleStillOpensItsPost() throws Exception {
        // Only the first post's title becomes null; that post's link must still open.
        edit(data, "news.json", "\"title\": \"Summer concert series announced\"", "\"title\": null");
        MainActivity main = launch();
        Host.idleUntil(() -> slides(main) == 3, 10000);
        assertEquals("https://www.radio-station.example/news/summer-concerts#post-101",
                opened(slide(main, 0).findViewById(R.id.imageView)).getDataString());
    }

    @Test
    public void hiddenTitlesStayHiddenOnComingBackHome() throws Exception {
        edit(data, "app-config.json", "\"hide_title\": false", "\"hide_title\": true");
        MainActivity main = launch();
        Host.idleUntil(() -> slides(main) == 3, 10000);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // Switching tabs destroys the home view, so the page count drops to 0 before going back
        // creates the pager again.
        navigation.setSelectedItemId(R.id.moreFragment);
        Host.idleUntil(() -> slides(main) == 0, 5000);
        navigation.setSelectedItemId(R.id.navigation_home);
        Host.idleUntil(() -> slides(main) == 3, 10000);
        assertEquals(View.GONE, slide(main, 0).findViewById(R.id.sliderText).getVisibility());
    }

    @Test
    public void anErrorShowsRetryWhichLoadsAgain() throws Exception {
        // Unparseable news makes the load fail, so the retry control and the loading state show
        // and there are no slides.
        Files.write(data.resolve("news.json"), "not json".getBytes("UTF-8"));
        MainActivity main = launch();
        View retry = main.findViewById(R.id.retry);
        Host.idleUntil(() -> retry.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.loadingState).getVisibility());
        assertEquals(0, slides(main));

        Files.copy(Paths.get("stubs/backend/data/news.json"), data.resolve("news.json"), REPLACE_EXISTING);
        retry.performClick();
        HomeFragment home = (HomeFragment) ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        // Applies the binding at once, so the progress bar and retry visibility are checked before
        // the looper runs the reload.
        home.getBinding().executePendingBindings();
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
        Host.idleUntil(() -> slides(main) == 3, 10000);
        assertEquals(View.GONE, main.findViewById(R.id.loadingState).getVisibility());
    }

    @Test
    public void swipeToRefreshReloadsTheSettingsAndTheCatalog() throws Exception {
        MainActivity main = launch();
        Host.idleUntil(() -> slides(main) == 3, 10000);
        JsonSource before = LocalExoPlayer.getInstance().getMediaSource();
        edit(data, "app-config.json", "\"post_count\": 3", "\"post_count\": 2");
        edit(data, "app-config.json", "Vanilla Jazz", "Vanilla Blues");

        // Robolectric does not perform a swipe gesture here, so the test reads the refresh
        // listener from SwipeRefreshLayout's private field and calls it directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipeContainer))).onRefresh();
        Host.idleUntil(() -> slides(main) == 2, 10000);
        assertEquals(2, slides(main)); // the new post_count
        JsonSource source = LocalExoPlayer.getInstance().getMediaSource();
        // Refresh builds a new media source instead of updating the old one.
        assertNotSame(before, source);
        // The new catalog fills in asynchronously, so this waits for item "3" and then checks that
        // it took the renamed title.
        Host.idleUntil(() -> source.find("3") != null, 10000);
        assertEquals("Vanilla Blues", source.find("3").getDescription().getTitle().toString());
    }
}
