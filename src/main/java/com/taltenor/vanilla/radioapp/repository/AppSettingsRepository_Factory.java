/*
 * Builds AppSettingsRepository objects for the dependency graph. create wraps two providers, get
 * forwards them to provideInstance, and provideInstance pulls one AppExecutors and one
 * AppBackendService and passes both to the constructor. newAppSettingsRepository does the same
 * construction with instances the caller already holds.
 */
package com.taltenor.vanilla.radioapp.repository;

import com.taltenor.vanilla.radioapp.AppExecutors;
import com.taltenor.vanilla.radioapp.api.AppBackendService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new AppSettingsRepository.
 */
public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
  /**
   * Read again on every get, so whether repositories share one AppExecutors depends on the
   * provider passed in, not on this class.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppBackendService> appBackendServiceProvider;

  public AppSettingsRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppBackendService> appBackendServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.appBackendServiceProvider = appBackendServiceProvider;
  }

  @Override
  public AppSettingsRepository get() {
    return provideInstance(appExecutorsProvider, appBackendServiceProvider);
  }

  public static AppSettingsRepository provideInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppBackendService> appBackendServiceProvider) {
    // Java evaluates the arguments left to right, so the executors provider is called before the
    // backend provider; if either throws, no repository is built.
    return new AppSettingsRepository(appExecutorsProvider.get(), appBackendServiceProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public static AppSettingsRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppBackendService> appBackendServiceProvider) {
    return new AppSettingsRepository_Factory(appExecutorsProvider, appBackendServiceProvider);
  }

  /**
   * Takes ready-made instances and bypasses the providers entirely.
   */
  public static AppSettingsRepository newAppSettingsRepository(AppExecutors appExecutors,
      AppBackendService appBackendService) {
    return new AppSettingsRepository(appExecutors, appBackendService);
  }
}
