/*
 * Exposes KeyModule.provide as a Dagger factory. Both get() and the static provide() forward to
 * KeyModule.provide, which returns true. create() returns one shared instance kept in a holder
 * class, which is loaded on first use.
 */
package com.quanorex.android.features.mmb.features.sliceinformation;

import dagger.internal.Factory;

public final class SliceInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SliceInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SliceInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SliceInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SliceInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
