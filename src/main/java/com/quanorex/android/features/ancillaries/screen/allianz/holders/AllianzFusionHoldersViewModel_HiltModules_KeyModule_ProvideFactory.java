/*
 * Exposes KeyModule.provide as a Factory of Boolean. The factory has no dependencies, so create
 * returns one shared instance, which the holder class creates on first use. get boxes the constant
 * true that provide returns.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders;

import dagger.internal.Factory;

public final class AllianzFusionHoldersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllianzFusionHoldersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllianzFusionHoldersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AllianzFusionHoldersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllianzFusionHoldersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
