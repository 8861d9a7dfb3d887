/*
 * Typed handle to the eight views of fragment_alarmring, with static helpers that either inflate
 * the layout or attach to a view that is already inflated. Every inflate and bind overload ends in
 * the library's inflateInternal or bind with R.layout.fragment_alarmring. Through the protected
 * constructor, the binding class registered for that layout fills the view fields. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.R;

/**
 * Binding for fragment_alarmring. The layout declares no variables; the fragment sets images,
 * texts, visibilities and click handlers itself. alarmRingLayout is the root.
 */
public abstract class FragmentAlarmringBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alarmClock;

  @NonNull
  public final ImageView alarmFullLogo;

  @NonNull
  public final LinearLayout alarmRingLayout;

  @NonNull
  public final Button buttonAlarmOff;

  @NonNull
  public final Button buttonAlarmSnooze;

  @NonNull
  public final Button buttonListen;

  @NonNull
  public final TextView countDownSnooze;

  @NonNull
  public final TextView currentTime;

  /**
   * The subclass passes in the views it located. _localFieldCount is how many observable fields
   * the binding watches, and the subclass passes zero.
   */
  protected FragmentAlarmringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmClock, ImageView alarmFullLogo, LinearLayout alarmRingLayout,
      Button buttonAlarmOff, Button buttonAlarmSnooze, Button buttonListen,
      TextView countDownSnooze, TextView currentTime) {
    // The base class records the component and the root first, so they exist before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmClock = alarmClock;
    this.alarmFullLogo = alarmFullLogo;
    this.alarmRingLayout = alarmRingLayout;
    this.buttonAlarmOff = buttonAlarmOff;
    this.buttonAlarmSnooze = buttonAlarmSnooze;
    this.buttonListen = buttonListen;
    this.countDownSnooze = countDownSnooze;
    this.currentTime = currentTime;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static FragmentAlarmringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated root is added to root. If it is false, root only
    // supplies layout params, and a null root gives none.
    return ViewDataBinding.<FragmentAlarmringBinding>inflateInternal(inflater, R.layout.fragment_alarmring, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlarmringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the views come back detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentAlarmringBinding>inflateInternal(inflater, R.layout.fragment_alarmring, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_alarmring with its layout tag; otherwise the
   * mapper throws.
   */
  public static FragmentAlarmringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlarmringBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class registered for fragment_alarmring. The cast holds
    // only when the view really came from that layout.
    return (FragmentAlarmringBinding)bind(component, view, R.layout.fragment_alarmring);
  }
}
