/*
 * Exposes the key module's true marker as a Factory of Boolean. create hands back one shared
 * instance, and get forwards to the module's static provide.
 */
package com.quanorex.android.features.payment.screens.confirmation;

import dagger.internal.Factory;

public final class PaymentConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded, and INSTANCE built, only when create first reads it, and the JVM
   * runs that initialization once even if first calls come in concurrently.
   */
  private static final class InstanceHolder {
    static final PaymentConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
