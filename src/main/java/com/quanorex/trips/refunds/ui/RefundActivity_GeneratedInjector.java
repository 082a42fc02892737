/*
 * Declares a single method that takes a RefundActivity to inject it.
 */
package com.quanorex.trips.refunds.ui;

public interface RefundActivity_GeneratedInjector {
  void injectRefundActivity(RefundActivity refundActivity);
}
