/*
 * Hands Dagger a new PaymentFormValidator on each get through one shared factory; get and
 * newInstance both call the no-argument constructor.
 */
package com.quanorex.common.payment.paymentForm.logic.utils;

import dagger.internal.Factory;

public final class PaymentFormValidator_Factory implements Factory<PaymentFormValidator> {
  @Override
  public PaymentFormValidator get() {
    return newInstance();
  }

  public static PaymentFormValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentFormValidator newInstance() {
    return new PaymentFormValidator();
  }

  /**
   * The holder class creates the shared factory only when create first reads INSTANCE, and it uses
   * class initialization to do so once.
   */
  private static final class InstanceHolder {
    private static final PaymentFormValidator_Factory INSTANCE = new PaymentFormValidator_Factory();
  }
}
