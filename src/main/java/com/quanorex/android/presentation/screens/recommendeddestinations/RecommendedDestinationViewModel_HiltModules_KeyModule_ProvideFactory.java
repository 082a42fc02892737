/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. The factory has no fields, so create()
 * always returns the single instance in InstanceHolder, and every get() yields true.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations;

import dagger.internal.Factory;

public final class RecommendedDestinationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendedDestinationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendedDestinationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only on first access to INSTANCE. The factory is therefore
   * created lazily, exactly once.
   */
  private static final class InstanceHolder {
    static final RecommendedDestinationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendedDestinationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
