/*
 * Supplies KeyModule's key-set value as a Factory<Boolean>, using one shared instance that the
 * holder class creates lazily on the first create() call.
 */
package com.quanorex.android.features.booking.features.confirmation;

import dagger.internal.Factory;

public final class PaymentConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the constant true that KeyModule.provide() returns.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PaymentConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
