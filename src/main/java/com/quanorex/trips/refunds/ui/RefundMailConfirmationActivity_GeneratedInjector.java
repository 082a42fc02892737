/*
 * Declares a single method that takes a RefundMailConfirmationActivity to inject it.
 */
package com.quanorex.trips.refunds.ui;

public interface RefundMailConfirmationActivity_GeneratedInjector {
  void injectRefundMailConfirmationActivity(RefundMailConfirmationActivity refundMailConfirmationActivity);
}
