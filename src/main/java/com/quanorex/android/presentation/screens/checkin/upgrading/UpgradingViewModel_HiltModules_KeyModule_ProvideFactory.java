/*
 * Supplies the KeyModule key-set entry for UpgradingViewModel: get boxes the boolean from
 * KeyModule.provide, which is always true, and create returns one shared instance.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading;

import dagger.internal.Factory;

public final class UpgradingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpgradingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpgradingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: class initialization builds INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    static final UpgradingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpgradingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
