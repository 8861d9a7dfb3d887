/*
 * Sets the activity injector of RadioAppApplication. The constructor or create stores the
 * provider. injectMembers asks that provider for a DispatchingAndroidInjector each time it runs
 * and hands it to the static injectDispatchingAndroidInjector, which calls the application's
 * setter.
 */
package com.taltenor.vanilla.radioapp;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject properties of RadioAppApplication through their Kotlin setters.
 */
public final class RadioAppApplication_MembersInjector
    implements MembersInjector<RadioAppApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  public RadioAppApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<RadioAppApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new RadioAppApplication_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(RadioAppApplication instance) {
    // The provider is asked on every call, so repeated injections each get the value the provider
    // returns at that moment.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(RadioAppApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // Needs a public setter on the Kotlin property to compile.
    instance.setDispatchingAndroidInjector(dispatchingAndroidInjector);
  }
}
