package com.taltenor.vanilla.radioapp.viewmodel;

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new ContactUsViewModel.
 */
public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public ContactUsViewModel_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public ContactUsViewModel get() {
    return provideInstance(appSettingsRepositoryProvider);
  }

  public static ContactUsViewModel provideInstance(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new ContactUsViewModel(appSettingsRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get runs.
   */
  public static ContactUsViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new ContactUsViewModel_Factory(appSettingsRepositoryProvider);
  }

  /**
   * Takes ready-made instances and bypasses the provider entirely.
   */
  public static ContactUsViewModel newContactUsViewModel(
      AppSettingsRepository appSettingsRepository) {
    return new ContactUsViewModel(appSettingsRepository);
  }
}
