/*
 * Supplies PaymentGooglePayHelper instances with no dependencies. create() returns one shared
 * factory, and each get() builds a new helper.
 */
package com.quanorex.android.presentation.screens.payment;

import dagger.internal.Factory;

public final class PaymentGooglePayHelper_Factory implements Factory<PaymentGooglePayHelper> {
  @Override
  public PaymentGooglePayHelper get() {
    return newInstance();
  }

  public static PaymentGooglePayHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentGooglePayHelper newInstance() {
    return new PaymentGooglePayHelper();
  }

  private static final class InstanceHolder {
    /**
     * The holder is initialised on the first call to create(), so the factory is built once and
     * lazily.
     */
    static final PaymentGooglePayHelper_Factory INSTANCE = new PaymentGooglePayHelper_Factory();
  }
}
