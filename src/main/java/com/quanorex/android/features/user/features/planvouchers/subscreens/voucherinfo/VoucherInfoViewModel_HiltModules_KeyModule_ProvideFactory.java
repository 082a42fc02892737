/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. The factory holds no state, so create
 * returns one shared instance that the nested holder class builds on first use, and get boxes the
 * delegated value.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo;

import dagger.internal.Factory;

public final class VoucherInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoucherInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoucherInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VoucherInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoucherInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
