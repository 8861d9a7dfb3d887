package com.taltenor.vanilla.radioapp.viewmodel;

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new AlarmViewModel.
 */
public final class AlarmViewModel_Factory implements Factory<AlarmViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public AlarmViewModel_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public AlarmViewModel get() {
    return provideInstance(appSettingsRepositoryProvider);
  }

  public static AlarmViewModel provideInstance(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new AlarmViewModel(appSettingsRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get runs.
   */
  public static AlarmViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new AlarmViewModel_Factory(appSettingsRepositoryProvider);
  }

  /**
   * Takes ready-made instances and bypasses the provider entirely.
   */
  public static AlarmViewModel newAlarmViewModel(AppSettingsRepository appSettingsRepository) {
    return new AlarmViewModel(appSettingsRepository);
  }
}
