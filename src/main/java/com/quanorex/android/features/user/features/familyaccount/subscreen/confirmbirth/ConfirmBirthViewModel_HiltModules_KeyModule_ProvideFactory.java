/*
 * Supplies KeyModule's constant true through one shared factory. create always returns the same
 * instance.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth;

import dagger.internal.Factory;

public final class ConfirmBirthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static ConfirmBirthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmBirthViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on first use, which gives a single instance that is created lazily.
   */
  private static final class InstanceHolder {
    static final ConfirmBirthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmBirthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
