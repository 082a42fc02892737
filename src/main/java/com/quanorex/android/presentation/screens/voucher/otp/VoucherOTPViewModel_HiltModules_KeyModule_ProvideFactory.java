/*
 * Exposes the key module's boolean as a Dagger factory. create returns one shared instance held by
 * InstanceHolder, and get delegates through provide to the module's static method, so every call
 * yields true.
 */
package com.quanorex.android.presentation.screens.voucher.otp;

import dagger.internal.Factory;

public final class VoucherOTPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoucherOTPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoucherOTPViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first use of create through class initialization, which makes the singleton lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final VoucherOTPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoucherOTPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
