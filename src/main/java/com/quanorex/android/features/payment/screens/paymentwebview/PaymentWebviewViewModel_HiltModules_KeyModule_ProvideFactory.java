/*
 * Dagger factory for KeyModule's key-set entry for PaymentWebviewViewModel. get() boxes the result
 * of KeyModule.provide(), which always returns true.
 */
package com.quanorex.android.features.payment.screens.paymentwebview;

import dagger.internal.Factory;

public final class PaymentWebviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentWebviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is built lazily on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentWebviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PaymentWebviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentWebviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
