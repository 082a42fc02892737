/*
 * Declares the single method through which a component fills a RefundConfirmationActivity's
 * injectable fields.
 */
package com.quanorex.trips.refundConfirmation.ui;

public interface RefundConfirmationActivity_GeneratedInjector {
  void injectRefundConfirmationActivity(RefundConfirmationActivity refundConfirmationActivity);
}
