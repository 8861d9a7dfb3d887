/*
 * Defines the public face of the alarm screen's binding: typed references to seven views and six
 * bindable values, with getters here and setters left to AlarmFragmentBindingImpl. Every static
 * inflate and bind factory targets R.layout.alarm_fragment. Overloads without a component fill in
 * DataBindingUtil's default component, and bind casts the result of the inherited bind for that
 * layout id.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.R;

public abstract class AlarmFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmTimeStatus;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView editAlarmTime;

  @NonNull
  public final Switch setAlarmCall;

  @NonNull
  public final TextView setTime;

  @NonNull
  public final TextView snoozeTimeAlarm;

  @NonNull
  public final SeekBar volumneSeek;

  /**
   * Backing fields for the bindable values; the getters below only read them, and the subclass
   * setters write them while also marking each one dirty so its view refreshes.
   */
  @Bindable
  protected String mAlarmTimeText;

  @Bindable
  protected String mAlarmTimeStatusText;

  @Bindable
  protected String mAlarmSnoozeText;

  /**
   * Volumes are boxed Integers and the switch state a Boolean, so null is accepted; the
   * implementation unboxes null to 0 or false when it binds the views.
   */
  @Bindable
  protected Integer mAlarmVolumneText;

  @Bindable
  protected Boolean mAlarmSetText;

  @Bindable
  protected Integer mAlarmMaxVolumnText;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields the binding watches and is passed unchanged to ViewDataBinding.
   */
  protected AlarmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmTimeStatus, LinearLayout bannerLayout, TextView editAlarmTime, Switch setAlarmCall,
      TextView setTime, TextView snoozeTimeAlarm, SeekBar volumneSeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTimeStatus = alarmTimeStatus;
    this.bannerLayout = bannerLayout;
    this.editAlarmTime = editAlarmTime;
    this.setAlarmCall = setAlarmCall;
    this.setTime = setTime;
    this.snoozeTimeAlarm = snoozeTimeAlarm;
    this.volumneSeek = volumneSeek;
  }

  /**
   * Setters are abstract so the implementation can pair each store with its own dirty bit and a
   * rebind request.
   */
  public abstract void setAlarmTimeText(@Nullable String alarmTimeText);

  @Nullable
  public String getAlarmTimeText() {
    return mAlarmTimeText;
  }

  public abstract void setAlarmTimeStatusText(@Nullable String alarmTimeStatusText);

  @Nullable
  public String getAlarmTimeStatusText() {
    return mAlarmTimeStatusText;
  }

  public abstract void setAlarmSnoozeText(@Nullable String alarmSnoozeText);

  @Nullable
  public String getAlarmSnoozeText() {
    return mAlarmSnoozeText;
  }

  public abstract void setAlarmVolumneText(@Nullable Integer alarmVolumneText);

  @Nullable
  public Integer getAlarmVolumneText() {
    return mAlarmVolumneText;
  }

  public abstract void setAlarmSetText(@Nullable Boolean alarmSetText);

  @Nullable
  public Boolean getAlarmSetText() {
    return mAlarmSetText;
  }

  public abstract void setAlarmMaxVolumnText(@Nullable Integer alarmMaxVolumnText);

  @Nullable
  public Integer getAlarmMaxVolumnText() {
    return mAlarmMaxVolumnText;
  }

  /**
   * Uses the default binding component; attachToRoot keeps the usual LayoutInflater meaning of
   * adding the inflated view to root.
   */
  @NonNull
  public static AlarmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmFragmentBinding>inflateInternal(inflater, R.layout.alarm_fragment ,root, attachToRoot, component);
  }

  @NonNull
  public static AlarmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return ViewDataBinding.<AlarmFragmentBinding>inflateInternal(inflater, R.layout.alarm_fragment, null, false, component);
  }

  public static AlarmFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from alarm_fragment; for a view carrying another tag the
    // mapper throws IllegalArgumentException before the cast is reached.
    return (AlarmFragmentBinding)bind(component, view, R.layout.alarm_fragment);
  }
}
