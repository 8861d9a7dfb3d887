package com.taltenor.vanilla.radioapp.viewmodel;

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new StationsViewModel.
 */
public final class StationsViewModel_Factory implements Factory<StationsViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public StationsViewModel_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public StationsViewModel get() {
    return provideInstance(appSettingsRepositoryProvider);
  }

  public static StationsViewModel provideInstance(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new StationsViewModel(appSettingsRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get runs.
   */
  public static StationsViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new StationsViewModel_Factory(appSettingsRepositoryProvider);
  }

  /**
   * Takes ready-made instances and bypasses the provider entirely.
   */
  public static StationsViewModel newStationsViewModel(
      AppSettingsRepository appSettingsRepository) {
    return new StationsViewModel(appSettingsRepository);
  }
}
