/*
 * Serves the key-set entry as a stateless factory whose get() always returns true.
 */
package com.quanorex.android.presentation.screens.payment;

import dagger.internal.Factory;

public final class PaymentRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentRootViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single shared instance until create() first runs, and
   * class initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    static final PaymentRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
