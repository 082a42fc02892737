/*
 * Adapts the KeyModule constant to a Dagger Factory of Boolean. get and provide both delegate to
 * KeyModule.provide, so each call returns true.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.fee;

import dagger.internal.Factory;

public final class FeeAviosAndMoneyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeeAviosAndMoneyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeeAviosAndMoneyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first call to create and then shared.
   */
  private static final class InstanceHolder {
    static final FeeAviosAndMoneyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeeAviosAndMoneyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
