/*
 * Declares the single method through which a component fills a RefundTypeSelectionActivity's
 * injectable fields.
 */
package com.quanorex.trips.refundTypeSelection.ui;

public interface RefundTypeSelectionActivity_GeneratedInjector {
  void injectRefundTypeSelectionActivity(RefundTypeSelectionActivity refundTypeSelectionActivity);
}
