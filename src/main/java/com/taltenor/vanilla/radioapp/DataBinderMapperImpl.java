/*
 * Resolves layout resource ids and tag strings to binding classes for seven data-bound layouts,
 * and turns variable ids back into names. getDataBinder first narrows an R.layout id to a private
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the matching binding. getLayoutId goes the other
 * way, from tag to layout id, and convertBrIdToString turns an id from BR into its name.
 * collectDependencies adds the library's base adapters mapper alongside this one.
 */
package com.taltenor.vanilla.radioapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.databinding.AlarmFragmentBindingImpl;
import com.taltenor.vanilla.radioapp.databinding.FragmentAlarmringBindingImpl;
import com.taltenor.vanilla.radioapp.databinding.HomeFragmentBindingImpl;
import com.taltenor.vanilla.radioapp.databinding.LoadingStateBindingImpl;
import com.taltenor.vanilla.radioapp.databinding.MoreFragmentBindingImpl;
import com.taltenor.vanilla.radioapp.databinding.SettingsFragmentBindingImpl;
import com.taltenor.vanilla.radioapp.databinding.StationFeedItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ALARMFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTALARMRING = 2;

  private static final int LAYOUT_HOMEFRAGMENT = 3;

  private static final int LAYOUT_LOADINGSTATE = 4;

  private static final int LAYOUT_MOREFRAGMENT = 5;

  private static final int LAYOUT_SETTINGSFRAGMENT = 6;

  private static final int LAYOUT_STATIONFEEDITEM = 7;

  /**
   * Maps R.layout ids to the LAYOUT_ constants above; the constants start at 1 because
   * SparseIntArray.get yields 0 for a missing key, which the callers treat as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_fragment, LAYOUT_ALARMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarmring, LAYOUT_FRAGMENTALARMRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_state, LAYOUT_LOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment, LAYOUT_MOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_feed_item, LAYOUT_STATIONFEEDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, skips the whole block and ends in the null
    // return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag is an error rather than a null result, because the tag is
      // what confirms which variant of the layout was inflated.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALARMFRAGMENT: {
          // Each layout has only its "_0" tag, so any other tag for a known id throws; for example
          // a view tagged "layout/alarm_fragment_1" passed with R.layout.alarm_fragment fails
          // here.
          if ("layout/alarm_fragment_0".equals(tag)) {
            return new AlarmFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMRING: {
          if ("layout/fragment_alarmring_0".equals(tag)) {
            return new FragmentAlarmringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarmring is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGSTATE: {
          if ("layout/loading_state_0".equals(tag)) {
            return new LoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENT: {
          if ("layout/more_fragment_0".equals(tag)) {
            return new MoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONFEEDITEM: {
          if ("layout/station_feed_item_0".equals(tag)) {
            return new StationFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_feed_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, since each of the seven cases either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout id this only enforces that the first view has a tag; no case builds a
    // binding from an array, so the result is null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the lookup above: a null tag or one absent from InnerLayoutIdLookup yields 0,
    // while "layout/home_fragment_0" yields R.layout.home_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 14 mirror the BR constants; any other id gets null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency; the androidx.databinding base adapters mapper is returned
    // so its layouts and ids are resolved alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first touches it, since a
   * nested class is initialized on first use; capacity 16 covers the 15 entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "primaryNewsResource");
      sKeys.put(2, "resource");
      sKeys.put(3, "alarmTimeStatusText");
      sKeys.put(4, "alarmSnoozeText");
      sKeys.put(5, "adUnitID");
      sKeys.put(6, "alarmMaxVolumnText");
      sKeys.put(7, "alarmTimeText");
      sKeys.put(8, "settingsResource");
      sKeys.put(9, "callback");
      sKeys.put(10, "feedItem");
      sKeys.put(11, "showLoader");
      sKeys.put(12, "alarmVolumneText");
      sKeys.put(13, "retryCallback");
      sKeys.put(14, "alarmSetText");
    }
  }

  /**
   * Same lazy holder for tag-to-layout lookups; each key must match the tag string checked in
   * getDataBinder exactly, or getLayoutId returns 0 for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/alarm_fragment_0", com.taltenor.vanilla.radioapp.R.layout.alarm_fragment);
      sKeys.put("layout/fragment_alarmring_0", com.taltenor.vanilla.radioapp.R.layout.fragment_alarmring);
      sKeys.put("layout/home_fragment_0", com.taltenor.vanilla.radioapp.R.layout.home_fragment);
      sKeys.put("layout/loading_state_0", com.taltenor.vanilla.radioapp.R.layout.loading_state);
      sKeys.put("layout/more_fragment_0", com.taltenor.vanilla.radioapp.R.layout.more_fragment);
      sKeys.put("layout/settings_fragment_0", com.taltenor.vanilla.radioapp.R.layout.settings_fragment);
      sKeys.put("layout/station_feed_item_0", com.taltenor.vanilla.radioapp.R.layout.station_feed_item);
    }
  }
}
