/*
 * Declares the one method a component implements to inject a VoucherMergeConfirmationActivity.
 */
package com.quanorex.booking.covid.voucherMerge.ui;

public interface VoucherMergeConfirmationActivity_GeneratedInjector {
  void injectVoucherMergeConfirmationActivity(VoucherMergeConfirmationActivity voucherMergeConfirmationActivity);
}
