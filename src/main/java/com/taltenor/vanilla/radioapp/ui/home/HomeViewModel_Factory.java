/*
 * Supplies HomeViewModel to Dagger from two providers, one for the settings repository and one for
 * the news feed repository. get hands both stored providers to provideInstance, which calls each
 * provider once and passes the results to the view model constructor. create only wraps providers
 * for the graph. newHomeViewModel builds the view model straight from repositories the caller
 * already holds, so provider scoping plays no part on that path.
 */
package com.taltenor.vanilla.radioapp.ui.home;

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;
import com.taltenor.vanilla.radioapp.repository.NewsFeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new HomeViewModel.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  public HomeViewModel_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return provideInstance(appSettingsRepositoryProvider, newsFeedRepositoryProvider);
  }

  public static HomeViewModel provideInstance(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider) {
    // The argument order must match the HomeViewModel constructor: the settings repository comes
    // first and the news feed repository second, each taken fresh from its provider on every call.
    return new HomeViewModel(appSettingsRepositoryProvider.get(), newsFeedRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public static HomeViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider) {
    return new HomeViewModel_Factory(appSettingsRepositoryProvider, newsFeedRepositoryProvider);
  }

  /**
   * Takes ready-made instances and bypasses the providers entirely.
   */
  public static HomeViewModel newHomeViewModel(AppSettingsRepository appSettingsRepository,
      NewsFeedRepository newsFeedRepository) {
    return new HomeViewModel(appSettingsRepository, newsFeedRepository);
  }
}
