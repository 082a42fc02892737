/*
 * Dagger factory for KeyModule's key-set entry for PaymentMethodsViewModel. get() boxes the result
 * of KeyModule.provide(), which always returns true.
 */
package com.quanorex.android.features.payment.screens.paymentmethods;

import dagger.internal.Factory;

public final class PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is built lazily on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentMethodsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
