/*
 * Exposes the registration view model's key string through one shared factory instance.
 */
package com.quanorex.android.presentation.screens.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IberiaPlusRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IberiaPlusRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the lazily created holder instance, so every create call returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from KeyModule with an exception, so callers of get always receive a string.
    return Preconditions.checkNotNullFromProvides(IberiaPlusRegisterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IberiaPlusRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IberiaPlusRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
