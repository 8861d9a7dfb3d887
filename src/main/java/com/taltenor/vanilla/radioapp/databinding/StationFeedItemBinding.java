/*
 * Abstract binding for one station search row: it keeps the three row views that its subclass's
 * constructor passes in and the stream item last set. Every inflate and bind overload ends in
 * ViewDataBinding with the station_feed_item layout id and a component, and the overloads without
 * a component take DataBindingUtil's default one.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.R;
import com.taltenor.vanilla.radioapp.vo.AppSettings;

/**
 * Binding for station_feed_item, one row of the station search list. stationFeedRow is the root.
 * The stream image loads through the component's FragmentBindingAdapters, so this layout needs a
 * non-null DataBindingComponent.
 */
public abstract class StationFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout stationFeedRow;

  @NonNull
  public final TextView stationTitle;

  @NonNull
  public final ImageView streamImage;

  /**
   * The row shows its name and image.
   */
  @Bindable
  protected AppSettings.Streams mFeedItem;

  protected StationFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout stationFeedRow, TextView stationTitle, ImageView streamImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationFeedRow = stationFeedRow;
    this.stationTitle = stationTitle;
    this.streamImage = streamImage;
  }

  public abstract void setFeedItem(@Nullable AppSettings.Streams feedItem);

  /**
   * Returns the last stored stream item, or null before any has been set.
   */
  @Nullable
  public AppSettings.Streams getFeedItem() {
    return mFeedItem;
  }

  @NonNull
  public static StationFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With the default component, the stream image relies on a default component having been set
    // through DataBindingUtil; a fragment can pass its own FragmentDataBindingComponent through
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the row to root; when it is false, root only
    // supplies the layout params.
    return ViewDataBinding.<StationFeedItemBinding>inflateInternal(inflater, R.layout.station_feed_item, root, attachToRoot, component);
  }

  @NonNull
  public static StationFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's layout_ attributes get no layout params until the row is added to
    // a list.
    return ViewDataBinding.<StationFeedItemBinding>inflateInternal(inflater, R.layout.station_feed_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated station_feed_item with its layout tag; otherwise the
   * mapper throws.
   */
  public static StationFeedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationFeedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class by layout id, so the cast matches the station_feed_item
    // binding it returns.
    return (StationFeedItemBinding)bind(component, view, R.layout.station_feed_item);
  }
}
