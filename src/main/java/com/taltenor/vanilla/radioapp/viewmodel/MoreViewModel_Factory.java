package com.taltenor.vanilla.radioapp.viewmodel;

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new MoreViewModel.
 */
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public MoreViewModel_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    return provideInstance(appSettingsRepositoryProvider);
  }

  public static MoreViewModel provideInstance(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new MoreViewModel(appSettingsRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get runs.
   */
  public static MoreViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new MoreViewModel_Factory(appSettingsRepositoryProvider);
  }

  /**
   * Takes ready-made instances and bypasses the provider entirely.
   */
  public static MoreViewModel newMoreViewModel(AppSettingsRepository appSettingsRepository) {
    return new MoreViewModel(appSettingsRepository);
  }
}
