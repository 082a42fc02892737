/*
 * Returns the constant true that marks AddVoucherDiscountViewModel in Hilt's key set, by
 * delegating to KeyModule.provide. create always returns one shared instance held in
 * InstanceHolder.
 */
package com.quanorex.android.features.payment.screens.addVoucher;

import dagger.internal.Factory;

public final class AddVoucherDiscountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddVoucherDiscountViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddVoucherDiscountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create first reads it.
   */
  private static final class InstanceHolder {
    static final AddVoucherDiscountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVoucherDiscountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
