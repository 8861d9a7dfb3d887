package com.taltenor.vanilla.radioapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds no instance, so every get call builds a new RadioAppViewModelFactory; the component wraps
 * it in DoubleCheck to share one.
 */
public final class RadioAppViewModelFactory_Factory implements Factory<RadioAppViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public RadioAppViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public RadioAppViewModelFactory get() {
    return provideInstance(creatorsProvider);
  }

  public static RadioAppViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new RadioAppViewModelFactory(creatorsProvider.get());
  }

  /**
   * Only stores the provider; the map is not fetched until get runs.
   */
  public static RadioAppViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new RadioAppViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Takes a ready-made map and bypasses the provider entirely.
   */
  public static RadioAppViewModelFactory newRadioAppViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new RadioAppViewModelFactory(creators);
  }
}
