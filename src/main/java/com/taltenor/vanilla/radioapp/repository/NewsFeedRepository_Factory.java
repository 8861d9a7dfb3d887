/*
 * Supplies NewsFeedRepository instances: the factory keeps two providers from create, and each get
 * goes through provideInstance, which asks each provider for a value and constructs the repository
 * from them. newNewsFeedRepository skips the providers and builds one from objects already in
 * hand.
 */
package com.taltenor.vanilla.radioapp.repository;

import com.taltenor.vanilla.radioapp.AppExecutors;
import com.taltenor.vanilla.radioapp.api.AppBackendService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new NewsFeedRepository.
 */
public final class NewsFeedRepository_Factory implements Factory<NewsFeedRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Asked for a service on every get; any sharing of one backend service between repositories
   * comes from this provider, not from the factory.
   */
  private final Provider<AppBackendService> appBackendServiceProvider;

  public NewsFeedRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppBackendService> appBackendServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.appBackendServiceProvider = appBackendServiceProvider;
  }

  @Override
  public NewsFeedRepository get() {
    return provideInstance(appExecutorsProvider, appBackendServiceProvider);
  }

  public static NewsFeedRepository provideInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppBackendService> appBackendServiceProvider) {
    // Arguments are evaluated in order, executors first, then the backend service; an exception
    // from either provider leaves no repository.
    return new NewsFeedRepository(appExecutorsProvider.get(), appBackendServiceProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public static NewsFeedRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppBackendService> appBackendServiceProvider) {
    return new NewsFeedRepository_Factory(appExecutorsProvider, appBackendServiceProvider);
  }

  /**
   * Takes ready-made instances and bypasses the providers entirely.
   */
  public static NewsFeedRepository newNewsFeedRepository(AppExecutors appExecutors,
      AppBackendService appBackendService) {
    return new NewsFeedRepository(appExecutors, appBackendService);
  }
}
