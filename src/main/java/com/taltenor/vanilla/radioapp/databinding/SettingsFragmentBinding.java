/*
 * Gives typed access to the settings_fragment views: two switches and a banner container, each
 * assigned once in the constructor and non-null. With no bindable values, the binding only locates
 * views. Every inflate and bind factory resolves to the settings_fragment layout id, and the
 * overloads without a component use the library's default one.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.R;

/**
 * Binding for settings_fragment. The layout declares no variables; the fragment drives the
 * switches and the banner container directly.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Switch autoPlay;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final Switch multiStreamDialogSetting;

  /**
   * _localFieldCount is passed to the base class, which sizes its table of observed fields from
   * it; the implementation passes 0.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch autoPlay, LinearLayout bannerLayout, Switch multiStreamDialogSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPlay = autoPlay;
    this.bannerLayout = bannerLayout;
    this.multiStreamDialogSetting = multiStreamDialogSetting;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed on as is; the overloads without it supply the
   * default component.
   */
  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes have no container to build params from
    // and are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated settings_fragment with its layout tag; otherwise the
   * mapper throws.
   */
  public static SettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
  }
}
