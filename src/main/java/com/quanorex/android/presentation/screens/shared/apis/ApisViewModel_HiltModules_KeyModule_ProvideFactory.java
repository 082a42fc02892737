/*
 * Provides KeyModule's Boolean key-set entry to Dagger. create() returns one shared instance,
 * which the holder class creates on first use, and every get() returns KeyModule.provide(), which
 * is true.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import dagger.internal.Factory;

public final class ApisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApisViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ApisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
