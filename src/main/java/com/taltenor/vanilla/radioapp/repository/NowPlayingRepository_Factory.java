/*
 * Builds NowPlayingRepository instances from two dependency providers. get() resolves both
 * providers on every call and constructs a new repository, so any sharing of instances comes from
 * the providers, not from this factory. The static create and newNowPlayingRepository methods
 * offer the same construction, taking either providers or ready-made instances.
 */
package com.taltenor.vanilla.radioapp.repository;

import com.taltenor.vanilla.radioapp.AppExecutors;
import com.taltenor.vanilla.radioapp.api.AppBackendService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NowPlayingRepository_Factory implements Factory<NowPlayingRepository> {
  /**
   * The providers are stored and only resolved later, in get(), so creating the factory builds no
   * dependencies.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppBackendService> appBackendServiceProvider;

  public NowPlayingRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppBackendService> appBackendServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.appBackendServiceProvider = appBackendServiceProvider;
  }

  /**
   * Nothing is cached here, so two calls return two distinct repositories.
   */
  @Override
  public NowPlayingRepository get() {
    return provideInstance(appExecutorsProvider, appBackendServiceProvider);
  }

  /**
   * Resolves the executors provider first and the backend service provider second, then passes
   * both to the constructor in that order.
   */
  public static NowPlayingRepository provideInstance(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppBackendService> appBackendServiceProvider) {
    return new NowPlayingRepository(
        appExecutorsProvider.get(), appBackendServiceProvider.get());
  }

  public static NowPlayingRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppBackendService> appBackendServiceProvider) {
    return new NowPlayingRepository_Factory(appExecutorsProvider, appBackendServiceProvider);
  }

  /**
   * Skips the providers entirely, so the caller must supply already-built dependencies.
   */
  public static NowPlayingRepository newNowPlayingRepository(AppExecutors appExecutors,
      AppBackendService appBackendService) {
    return new NowPlayingRepository(appExecutors, appBackendService);
  }
}
