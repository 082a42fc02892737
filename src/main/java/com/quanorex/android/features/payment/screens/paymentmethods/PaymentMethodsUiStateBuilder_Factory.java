/*
 * Supplies PaymentMethodsUiStateBuilder to Dagger through one shared, stateless factory. Every
 * get() call builds a fresh builder with no arguments.
 */
package com.quanorex.android.features.payment.screens.paymentmethods;

import dagger.internal.Factory;

public final class PaymentMethodsUiStateBuilder_Factory implements Factory<PaymentMethodsUiStateBuilder> {
  @Override
  public PaymentMethodsUiStateBuilder get() {
    return newInstance();
  }

  public static PaymentMethodsUiStateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodsUiStateBuilder newInstance() {
    return new PaymentMethodsUiStateBuilder();
  }

  private static final class InstanceHolder {
    /**
     * This is created the first time create() touches the holder, and JVM class initialization
     * makes that lazy single instance thread-safe without locks.
     */
    static final PaymentMethodsUiStateBuilder_Factory INSTANCE = new PaymentMethodsUiStateBuilder_Factory();
  }
}
