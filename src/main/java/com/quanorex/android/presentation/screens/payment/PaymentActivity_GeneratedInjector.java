/*
 * Declares the one method used to inject a given PaymentActivity.
 */
package com.quanorex.android.presentation.screens.payment;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
