/*
 * Wraps KeyModule's constant true in a Dagger factory for the confirmation view model. Create
 * returns one shared instance that the nested holder class builds on first use, and get and
 * provide both delegate to KeyModule.provide, so the result is always true.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation;

import dagger.internal.Factory;

public final class IberiaPlusSuccessfulRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IberiaPlusSuccessfulRegisterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IberiaPlusSuccessfulRegisterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IberiaPlusSuccessfulRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IberiaPlusSuccessfulRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
