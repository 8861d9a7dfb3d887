/*
 * Sets AlarmRingFragment's view model factory: injectMembers fetches a factory from the provider
 * kept since create and passes it to injectViewModelFactory, which stores it through the
 * fragment's setter.
 */
package com.taltenor.vanilla.radioapp.ui.alarmRingActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject properties of AlarmRingFragment through their Kotlin setters.
 */
public final class AlarmRingFragment_MembersInjector implements MembersInjector<AlarmRingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlarmRingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlarmRingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlarmRingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlarmRingFragment instance) {
    // The fragment must already be constructed; every call fetches from the provider again, so
    // repeated injection replaces the property each time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AlarmRingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
