package com.taltenor.vanilla.radioapp.viewmodel;

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new AppSettingsViewModel.
 */
public final class AppSettingsViewModel_Factory implements Factory<AppSettingsViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public AppSettingsViewModel_Factory(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public AppSettingsViewModel get() {
    return provideInstance(appSettingsRepositoryProvider);
  }

  public static AppSettingsViewModel provideInstance(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new AppSettingsViewModel(appSettingsRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get runs.
   */
  public static AppSettingsViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new AppSettingsViewModel_Factory(appSettingsRepositoryProvider);
  }

  /**
   * Takes ready-made instances and bypasses the provider entirely.
   */
  public static AppSettingsViewModel newAppSettingsViewModel(
      AppSettingsRepository appSettingsRepository) {
    return new AppSettingsViewModel(appSettingsRepository);
  }
}
