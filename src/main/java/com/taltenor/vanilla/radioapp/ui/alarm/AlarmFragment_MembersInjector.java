/*
 * Fills AlarmFragment's injected view model factory. injectMembers takes one factory from the
 * stored provider and hands it to the static injectViewModelFactory, which calls the fragment's
 * setter.
 */
package com.taltenor.vanilla.radioapp.ui.alarm;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject properties of AlarmFragment through their Kotlin setters.
 */
public final class AlarmFragment_MembersInjector implements MembersInjector<AlarmFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlarmFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlarmFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlarmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlarmFragment instance) {
    // Works on a fragment that already exists; the provider is asked again on each call, so
    // injecting twice sets the property twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AlarmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
