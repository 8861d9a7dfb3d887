package com.taltenor.vanilla.radioapp.viewmodel;

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new WebViewViewModel.
 */
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public WebViewViewModel_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public WebViewViewModel get() {
    return provideInstance(appSettingsRepositoryProvider);
  }

  public static WebViewViewModel provideInstance(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new WebViewViewModel(appSettingsRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get runs.
   */
  public static WebViewViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new WebViewViewModel_Factory(appSettingsRepositoryProvider);
  }

  /**
   * Takes ready-made instances and bypasses the provider entirely.
   */
  public static WebViewViewModel newWebViewViewModel(AppSettingsRepository appSettingsRepository) {
    return new WebViewViewModel(appSettingsRepository);
  }
}
