/*
 * Gives Dagger the KeyModule marker for ChangePassengerNameViewModel: get boxes provide's result,
 * and provide just calls KeyModule.provide, so the value is always true.
 */
package com.quanorex.android.features.mmb.features.changepassengername;

import dagger.internal.Factory;

public final class ChangePassengerNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangePassengerNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangePassengerNameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization on the first create call builds the single factory that create returns.
   */
  private static final class InstanceHolder {
    static final ChangePassengerNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePassengerNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
