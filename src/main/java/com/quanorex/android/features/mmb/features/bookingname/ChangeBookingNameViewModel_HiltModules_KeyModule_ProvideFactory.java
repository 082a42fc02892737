/*
 * Hands Dagger the KeyModule marker: get boxes the static provide, which only forwards to
 * KeyModule.provide and so always yields true.
 */
package com.quanorex.android.features.mmb.features.bookingname;

import dagger.internal.Factory;

public final class ChangeBookingNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeBookingNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeBookingNameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on create's first call, so the one shared factory is built then.
   */
  private static final class InstanceHolder {
    static final ChangeBookingNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeBookingNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
