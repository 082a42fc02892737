/*
 * Exposes the ApisFormViewModel key string from KeyModule as a Dagger Factory. create always
 * returns one shared instance held in a nested holder class. get() and the static provide() both
 * go through KeyModule.provide() with a non-null check.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApisFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApisFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. Here the module returns a
    // string literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(ApisFormViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApisFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApisFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
