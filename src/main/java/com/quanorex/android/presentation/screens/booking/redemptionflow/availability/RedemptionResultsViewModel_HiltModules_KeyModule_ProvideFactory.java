/*
 * Exposes the KeyModule constant as a Dagger Factory of Boolean. get and provide both delegate to
 * KeyModule.provide, so every call returns true.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability;

import dagger.internal.Factory;

public final class RedemptionResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RedemptionResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RedemptionResultsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder gives one lazily created shared instance, which works because the factory keeps no
   * state.
   */
  private static final class InstanceHolder {
    static final RedemptionResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedemptionResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
