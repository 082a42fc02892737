/*
 * Supplies the successful-registration view model's key string through a single shared factory.
 */
package com.quanorex.android.presentation.screens.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IberiaPlusSuccessfulRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IberiaPlusSuccessfulRegisterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the InstanceHolder singleton, created when that holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule triggers an exception here instead of reaching callers of get.
    return Preconditions.checkNotNullFromProvides(IberiaPlusSuccessfulRegisterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IberiaPlusSuccessfulRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IberiaPlusSuccessfulRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
