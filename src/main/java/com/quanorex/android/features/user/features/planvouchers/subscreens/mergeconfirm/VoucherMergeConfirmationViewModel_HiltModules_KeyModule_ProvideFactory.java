/*
 * Exposes the key-set boolean for VoucherMergeConfirmationViewModel as a Dagger Factory. get and
 * the static provide both forward to KeyModule.provide, which returns true.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm;

import dagger.internal.Factory;

public final class VoucherMergeConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoucherMergeConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoucherMergeConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create first loads this holder class, and every later call returns
   * that same factory.
   */
  private static final class InstanceHolder {
    static final VoucherMergeConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoucherMergeConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
