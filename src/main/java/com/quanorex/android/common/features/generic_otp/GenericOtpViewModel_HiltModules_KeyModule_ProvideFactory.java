/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean; create returns one shared instance, and
 * get boxes the primitive result of the static provide.
 */
package com.quanorex.android.common.features.generic_otp;

import dagger.internal.Factory;

public final class GenericOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GenericOtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Calls the module method directly, so the result is always true.
    return GenericOtpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GenericOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenericOtpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
