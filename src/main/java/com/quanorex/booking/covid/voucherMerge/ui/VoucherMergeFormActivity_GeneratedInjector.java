/*
 * Declares the one method a component implements to inject a VoucherMergeFormActivity.
 */
package com.quanorex.booking.covid.voucherMerge.ui;

public interface VoucherMergeFormActivity_GeneratedInjector {
  void injectVoucherMergeFormActivity(VoucherMergeFormActivity voucherMergeFormActivity);
}
