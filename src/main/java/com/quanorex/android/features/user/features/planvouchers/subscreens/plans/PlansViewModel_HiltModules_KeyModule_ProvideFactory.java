/*
 * Wraps the key-set boolean for PlansViewModel in a Dagger Factory. get and provide both delegate
 * to KeyModule.provide, which returns true.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans;

import dagger.internal.Factory;

public final class PlansViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlansViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlansViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance is built when create first loads this holder class.
   */
  private static final class InstanceHolder {
    static final PlansViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlansViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
