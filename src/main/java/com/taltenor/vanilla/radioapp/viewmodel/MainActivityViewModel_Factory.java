/*
 * Supplies MainActivityViewModel to Dagger from two providers, one for the settings repository and
 * one for the now-playing repository. get passes both stored providers to provideInstance, which
 * calls each once and hands the results to the view model constructor. create only wraps providers
 * for the graph, while newMainActivityViewModel builds the view model from repositories the caller
 * already holds, so provider scoping plays no part on that path.
 */
package com.taltenor.vanilla.radioapp.viewmodel;

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;
import com.taltenor.vanilla.radioapp.repository.NowPlayingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new MainActivityViewModel.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<NowPlayingRepository> nowPlayingRepositoryProvider;

  public MainActivityViewModel_Factory(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<NowPlayingRepository> nowPlayingRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.nowPlayingRepositoryProvider = nowPlayingRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each get asks both providers again, so repeated calls yield separate view models even when
    // the repositories are shared.
    return provideInstance(appSettingsRepositoryProvider, nowPlayingRepositoryProvider);
  }

  public static MainActivityViewModel provideInstance(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<NowPlayingRepository> nowPlayingRepositoryProvider) {
    // The argument order must match the MainActivityViewModel constructor: the settings repository
    // comes first and the now-playing repository second.
    return new MainActivityViewModel(appSettingsRepositoryProvider.get(),
        nowPlayingRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public static MainActivityViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<NowPlayingRepository> nowPlayingRepositoryProvider) {
    return new MainActivityViewModel_Factory(appSettingsRepositoryProvider,
        nowPlayingRepositoryProvider);
  }

  /**
   * Takes ready-made instances and bypasses the providers entirely.
   */
  public static MainActivityViewModel newMainActivityViewModel(
      AppSettingsRepository appSettingsRepository,
      NowPlayingRepository nowPlayingRepository) {
    return new MainActivityViewModel(appSettingsRepository, nowPlayingRepository);
  }
}
