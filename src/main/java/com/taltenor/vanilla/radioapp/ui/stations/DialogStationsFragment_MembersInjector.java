/*
 * Injects DialogStationsFragment's two dependencies, the app executors and the view model factory.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * injector, which assigns it through the fragment's setter. The static injectors can also be
 * called on their own with values already in hand, skipping the providers.
 */
package com.taltenor.vanilla.radioapp.ui.stations;

import androidx.lifecycle.ViewModelProvider;

import com.taltenor.vanilla.radioapp.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject properties of DialogStationsFragment through their Kotlin setters.
 */
public final class DialogStationsFragment_MembersInjector
    implements MembersInjector<DialogStationsFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DialogStationsFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DialogStationsFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DialogStationsFragment_MembersInjector(appExecutorsProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DialogStationsFragment instance) {
    // The executors are set before the view model factory, and each provider is asked exactly once
    // per injected fragment, so separate fragments may get separate objects if the providers are
    // unscoped.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAppExecutors(DialogStationsFragment instance,
      AppExecutors appExecutors) {
    instance.setAppExecutors(appExecutors);
  }

  public static void injectViewModelFactory(DialogStationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
