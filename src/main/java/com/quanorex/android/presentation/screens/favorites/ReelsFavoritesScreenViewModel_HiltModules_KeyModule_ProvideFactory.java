/*
 * Dagger factory for the key set entry: get() boxes the true returned by KeyModule.provide, and
 * create() always returns one shared instance.
 */
package com.quanorex.android.presentation.screens.favorites;

import dagger.internal.Factory;

public final class ReelsFavoritesScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReelsFavoritesScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReelsFavoritesScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create() first touches it, and
   * class initialization makes that one-time build thread-safe.
   */
  private static final class InstanceHolder {
    static final ReelsFavoritesScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReelsFavoritesScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
