/*
 * Declares the single method a Dagger component exposes to inject a VoucherCheckDetailActivity.
 */
package com.quanorex.booking.covid.voucherCheck.ui;

public interface VoucherCheckDetailActivity_GeneratedInjector {
  void injectVoucherCheckDetailActivity(VoucherCheckDetailActivity voucherCheckDetailActivity);
}
