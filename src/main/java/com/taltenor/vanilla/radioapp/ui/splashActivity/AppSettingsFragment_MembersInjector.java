/*
 * Injects AppSettingsFragment's two dependencies, the app executors and the view model factory.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * injector, which assigns it through the fragment's setter. Those static injectors can also be
 * called directly with values already in hand, skipping the providers.
 */
package com.taltenor.vanilla.radioapp.ui.splashActivity;

import androidx.lifecycle.ViewModelProvider;

import com.taltenor.vanilla.radioapp.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject properties of AppSettingsFragment through their Kotlin setters.
 */
public final class AppSettingsFragment_MembersInjector
    implements MembersInjector<AppSettingsFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppSettingsFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AppSettingsFragment_MembersInjector(appExecutorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    // The executors are set before the view model factory, and each provider is asked exactly once
    // per injected fragment, so two fragments may receive different objects if the providers are
    // unscoped.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAppExecutors(AppSettingsFragment instance, AppExecutors appExecutors) {
    instance.setAppExecutors(appExecutors);
  }

  public static void injectViewModelFactory(AppSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
