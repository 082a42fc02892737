/*
 * Supplies the key-set entry for VoucherMergedConfirmedViewModel through Dagger's Factory
 * interface. get and provide both delegate to KeyModule.provide, which returns true.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation;

import dagger.internal.Factory;

public final class VoucherMergedConfirmedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoucherMergedConfirmedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoucherMergedConfirmedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create first touches this holder class, so all callers share one
   * factory object.
   */
  private static final class InstanceHolder {
    static final VoucherMergedConfirmedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoucherMergedConfirmedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
