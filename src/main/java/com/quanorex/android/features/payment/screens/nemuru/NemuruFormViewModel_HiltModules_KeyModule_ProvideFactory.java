/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. get boxes the true marker, and create
 * always hands back one shared instance, created on first use by its holder class.
 */
package com.quanorex.android.features.payment.screens.nemuru;

import dagger.internal.Factory;

public final class NemuruFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NemuruFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NemuruFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NemuruFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NemuruFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
