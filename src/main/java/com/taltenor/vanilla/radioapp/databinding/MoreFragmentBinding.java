/*
 * Gives typed access to the views of the more_fragment layout and holds its three bindable values:
 * a settings Resource, a loader flag and a retry callback. Each view field is assigned once in the
 * constructor and is non-null, and the included loading_state is held as a nested binding rather
 * than as a plain view. Values go in through the abstract setters, whose implementation records
 * them in the protected fields that the getters return. Every inflate and bind factory resolves to
 * the more_fragment layout id, and the overloads without a component use the library's default
 * one.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.R;
import com.taltenor.vanilla.radioapp.ui.common.RetryCallback;
import com.taltenor.vanilla.radioapp.vo.Resource;

/**
 * Binding for more_fragment. The included loading_state gets the settings resource, the loader
 * flag and the retry callback of this binding.
 */
public abstract class MoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView buildVersion;

  /**
   * Nested binding of the included loading_state layout; the settings values are forwarded to it
   * rather than to views of this layout.
   */
  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final ListView moreLinks;

  @NonNull
  public final LinearLayout openSleepTimePopup;

  @NonNull
  public final LinearLayout sendFeedback;

  @NonNull
  public final Switch setSleepTime;

  @NonNull
  public final ListView settingLinks;

  @NonNull
  public final TextView sleeperCountDown;

  /**
   * Holds the last value passed to setSettingsResource, or null until one is set; the other two
   * bindable fields follow the same rule.
   */
  @Bindable
  protected Resource mSettingsResource;

  @Bindable
  protected Boolean mShowLoader;

  @Bindable
  protected RetryCallback mRetryCallback;

  protected MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerLayout, TextView buildVersion, LoadingStateBinding loadingState,
      ListView moreLinks, LinearLayout openSleepTimePopup, LinearLayout sendFeedback,
      Switch setSleepTime, ListView settingLinks, TextView sleeperCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.buildVersion = buildVersion;
    this.loadingState = loadingState;
    // Marks this binding as the container of the include, so the include's rebinds run within this
    // binding's pass instead of being scheduled on their own.
    setContainedBinding(this.loadingState);
    this.moreLinks = moreLinks;
    this.openSleepTimePopup = openSleepTimePopup;
    this.sendFeedback = sendFeedback;
    this.setSleepTime = setSleepTime;
    this.settingLinks = settingLinks;
    this.sleeperCountDown = sleeperCountDown;
  }

  /**
   * Implemented to store the value, flag it dirty, notify property observers and request a rebind;
   * the views change only on that later pass.
   */
  public abstract void setSettingsResource(@Nullable Resource settingsResource);

  @Nullable
  public Resource getSettingsResource() {
    return mSettingsResource;
  }

  public abstract void setShowLoader(@Nullable Boolean showLoader);

  @Nullable
  public Boolean getShowLoader() {
    return mShowLoader;
  }

  public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

  @Nullable
  public RetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root's layout_ attributes have no container to build params from and
   * are dropped.
   */
  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated more_fragment with its layout tag; otherwise the
   * mapper throws.
   */
  public static MoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreFragmentBinding)bind(component, view, R.layout.more_fragment);
  }
}
