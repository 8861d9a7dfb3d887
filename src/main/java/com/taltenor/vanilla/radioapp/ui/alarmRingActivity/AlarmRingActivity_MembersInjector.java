/*
 * Gives AlarmRingActivity a DispatchingAndroidInjector for Fragment types. create stores the
 * provider, injectMembers pulls one injector from it, and injectDispatchingAndroidInjector passes
 * that injector to the activity's setter.
 */
package com.taltenor.vanilla.radioapp.ui.alarmRingActivity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject properties of AlarmRingActivity through their Kotlin setters.
 */
public final class AlarmRingActivity_MembersInjector implements MembersInjector<AlarmRingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public AlarmRingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<AlarmRingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new AlarmRingActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AlarmRingActivity instance) {
    // The provider is read at injection time, not when this injector is built, so each activity
    // receives whatever the provider returns at that moment.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(AlarmRingActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // Static, so a caller that already holds an injector can set it without going through a
    // provider.
    instance.setDispatchingAndroidInjector(dispatchingAndroidInjector);
  }
}
