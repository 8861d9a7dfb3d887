/*
 * Tests the station picker dialog that MainActivity opens. shown lays out whichever list is
 * visible at a fixed 480 by 2000 so that its rows exist, then turns each row into a string so that
 * whole lists can be compared. The first test starts playback, opens the picker through
 * openPicker, filters with the SearchView and clears the filter. It then clicks a station and
 * checks the mini player and the top recently played id. The second test turns on the multi-stream
 * setting and expects the picker to open after play alone.
 */
package com.taltenor.vanilla.radioapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltenor.vanilla.radioapp.utils.MultiStreamDialogUtil;
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper;

import backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J8: the station picker lists the stations by section, searches them and plays the one picked. */
@RunWith(RobolectricTestRunner.class)
public class StationPickerTest {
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

    private static DialogFragment picker(MainActivity main) {
        // Null when no fragment carries the Stations tag, that is, when the dialog is not shown.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Stations");
    }

    /** The rows the picker shows: "[label]" for a section header, a station name, "*" when highlighted. */
    private static List<String> shown(MainActivity main) {
        View view = picker(main).requireView();
        RecyclerView list = view.findViewById(R.id.recyclerview);
        // During a search the sectioned list is hidden and the flat stationList shows the results,
        // so that list is read instead.
        if (list.getVisibility() != View.VISIBLE) list = view.findViewById(R.id.stationList);
        // Measuring and laying out at exact sizes makes the RecyclerView bind its rows now, and a
        // height of 2000 leaves room for every row these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // A row counts as highlighted when its background is a plain colour equal to colorPrimary,
        // which gives entries such as "Vanilla FM*".
        int highlight = ContextCompat.getColor(main, R.color.colorPrimary);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View header = row.findViewById(R.id.sectionHeader);
            // A row with a sectionHeader view is a header row. If the header is visible it adds
            // "[title]", and if it is hidden it adds nothing. In neither case is it read as a
            // station.
            if (header != null) {
                if (header.getVisibility() == View.VISIBLE) rows.add("[" + ((TextView) row.findViewById(R.id.tvTitle)).getText() + "]");
                continue;
            }
            View background = row.findViewById(R.id.stationFeedRow);
            boolean top = background.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) background.getBackground()).getColor() == highlight;
            rows.add(((TextView) row.findViewById(R.id.stationTitle)).getText() + (top ? "*" : ""));
        }
        return rows;
    }

    private static void openPicker(MainActivity main) {
        main.findViewById(R.id.multiStreamBtn).performClick();
        // Waiting for the view and the adapter, not just the fragment, keeps requireView in shown
        // from throwing on a view that is not yet created.
        Host.idleUntil(() -> picker(main) != null && picker(main).getView() != null
                && ((RecyclerView) picker(main).requireView().findViewById(R.id.recyclerview)).getAdapter() != null, 10000);
    }

    @Test
    public void listsSearchesAndPlaysThePickedStation() {
        MainActivity main = PlaybackTest.launchMain();
        main.findViewById(R.id.miniPlayerPlayBtn).performClick();
        // Playback must have begun, as the pause image shows, before the picker opens.
        Host.idleUntil(() -> PlaybackTest.buttonImage(main) == R.mipmap.pause_player, 10000);
        openPicker(main);
        assertEquals(List.of("Vanilla FM*", "Vanilla Classics", "[Sister stations]", "Vanilla Jazz"), shown(main));

        SearchView search = picker(main).requireView().findViewById(R.id.searchStation);
        // Upper-case CLASS must still find Vanilla Classics, and false sets the query without
        // submitting it.
        search.setQuery("CLASS", false);
        Host.idleUntil(() -> shown(main).equals(List.of("Vanilla Classics")), 5000);
        assertEquals(List.of("Vanilla Classics"), shown(main));
        assertEquals(View.VISIBLE, picker(main).requireView().findViewById(R.id.stationList).getVisibility());
        search.setQuery("", false);
        // Clearing the query must bring back all four rows, the header included.
        Host.idleUntil(() -> shown(main).size() == 4, 5000);
        assertEquals(List.of("Vanilla FM*", "Vanilla Classics", "[Sister stations]", "Vanilla Jazz"), shown(main));

        RecyclerView list = picker(main).requireView().findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.stationTitle);
            // name is null for rows that have no stationTitle view.
            if (name != null && name.getText().toString().equals("Vanilla Classics")) list.getChildAt(i).performClick();
        }
        // Picking a station closes the dialog, after which the tag lookup gives null.
        Host.idleUntil(() -> picker(main) == null, 5000);
        assertNull(picker(main));
        TextView info = main.findViewById(R.id.miniPlayerTrackInfo);
        Host.idleUntil(() -> info.getText().toString().equals("Vanilla Classics - Live"), 10000);
        assertEquals("Vanilla Classics - Live", info.getText().toString());
        // The picked station, id "2", must now be the top recently played one among the loaded
        // streams.
        assertEquals("2", RecentlyPlayedStationsHelper.Companion.getInstance().getTopRecentlyPlayedStationId(main.getStreams()));
    }

    @Test
    public void withTheMultiStreamSettingThePickerOpensAfterPlay() {
        new MultiStreamDialogUtil(RuntimeEnvironment.getApplication()).setMultiStreamDialogSetting(true);
        MainActivity main = PlaybackTest.launchMain();
        main.findViewById(R.id.miniPlayerPlayBtn).performClick();
        // The picker is not opened by hand here, because pressing play alone must bring it up.
        Host.idleUntil(() -> picker(main) != null, 5000);
        assertNotNull(picker(main));
    }
}
