/*
 * Dagger factory for the KeyModule boolean. get() and provide() both delegate to
 * KeyModule.provide(), and create() returns one shared instance held in a holder class that is
 * initialised on first use.
 */
package com.quanorex.android.presentation.screens.booking.upselling;

import dagger.internal.Factory;

public final class UpsellingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpsellingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpsellingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UpsellingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpsellingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
