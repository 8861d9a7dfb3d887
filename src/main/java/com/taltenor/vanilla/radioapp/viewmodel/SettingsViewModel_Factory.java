package com.taltenor.vanilla.radioapp.viewmodel;

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new SettingsViewModel.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public SettingsViewModel_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    return provideInstance(appSettingsRepositoryProvider);
  }

  public static SettingsViewModel provideInstance(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new SettingsViewModel(appSettingsRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get runs.
   */
  public static SettingsViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new SettingsViewModel_Factory(appSettingsRepositoryProvider);
  }

  /**
   * Takes ready-made instances and bypasses the provider entirely.
   */
  public static SettingsViewModel newSettingsViewModel(
      AppSettingsRepository appSettingsRepository) {
    return new SettingsViewModel(appSettingsRepository);
  }
}
