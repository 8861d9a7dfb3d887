package com.taltenor.vanilla.radioapp.di;

import com.taltenor.vanilla.radioapp.api.AppBackendService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AppModule.provideAppBackendService on every get; the singleton scope comes from the
 * DoubleCheck wrapper in the component, not from this factory.
 */
public final class AppModule_ProvideAppBackendServiceFactory implements Factory<AppBackendService> {
  private final AppModule module;

  public AppModule_ProvideAppBackendServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppBackendService get() {
    return provideInstance(module);
  }

  public static AppBackendService provideInstance(AppModule module) {
    return proxyProvideAppBackendService(module);
  }

  public static AppModule_ProvideAppBackendServiceFactory create(AppModule module) {
    return new AppModule_ProvideAppBackendServiceFactory(module);
  }

  /**
   * A null from the module method fails here with a NullPointerException.
   */
  public static AppBackendService proxyProvideAppBackendService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppBackendService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
