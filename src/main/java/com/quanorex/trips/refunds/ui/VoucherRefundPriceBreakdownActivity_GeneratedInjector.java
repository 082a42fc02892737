/*
 * Declares a single method that takes a VoucherRefundPriceBreakdownActivity and injects it.
 */
package com.quanorex.trips.refunds.ui;

public interface VoucherRefundPriceBreakdownActivity_GeneratedInjector {
  void injectVoucherRefundPriceBreakdownActivity(
      VoucherRefundPriceBreakdownActivity voucherRefundPriceBreakdownActivity);
}
