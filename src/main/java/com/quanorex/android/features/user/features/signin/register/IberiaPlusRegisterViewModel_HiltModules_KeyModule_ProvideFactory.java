/*
 * Supplies KeyModule's constant true as a Dagger factory. Create always returns one shared
 * instance, built the first time the nested holder class is touched. Get and provide both end in
 * KeyModule.provide, so every call yields true.
 */
package com.quanorex.android.features.user.features.signin.register;

import dagger.internal.Factory;

public final class IberiaPlusRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IberiaPlusRegisterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IberiaPlusRegisterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IberiaPlusRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IberiaPlusRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
