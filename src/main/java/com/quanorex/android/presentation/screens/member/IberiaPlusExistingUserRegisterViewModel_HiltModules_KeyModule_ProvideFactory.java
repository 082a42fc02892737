/*
 * Supplies the key string from KeyModule through a single shared factory instance.
 */
package com.quanorex.android.presentation.screens.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IberiaPlusExistingUserRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IberiaPlusExistingUserRegisterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the one instance held by InstanceHolder, which the JVM creates on first access to
    // that holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(IberiaPlusExistingUserRegisterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IberiaPlusExistingUserRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IberiaPlusExistingUserRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
