/*
 * Declares the one method a component implements to inject a VoucherMergeActivity.
 */
package com.quanorex.booking.covid.voucherMerge.ui;

public interface VoucherMergeActivity_GeneratedInjector {
  void injectVoucherMergeActivity(VoucherMergeActivity voucherMergeActivity);
}
