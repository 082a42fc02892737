/*
 * Exposes KeyModule.provide as a Dagger Boolean factory. create always returns one shared
 * instance, and get boxes the constant true that provide returns.
 */
package com.quanorex.android.features.user.features.signin.existinguser;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IberiaPlusExistingUserRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IberiaPlusExistingUserRegisterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IberiaPlusExistingUserRegisterViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization of this holder happens on the first create call, which makes the single
  // instance lazy and built exactly once.
  private static final class InstanceHolder {
    static final IberiaPlusExistingUserRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IberiaPlusExistingUserRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
