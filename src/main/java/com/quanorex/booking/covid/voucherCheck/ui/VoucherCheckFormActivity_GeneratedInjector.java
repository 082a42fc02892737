/*
 * Declares the single method a Dagger component exposes to inject a VoucherCheckFormActivity.
 */
package com.quanorex.booking.covid.voucherCheck.ui;

public interface VoucherCheckFormActivity_GeneratedInjector {
  void injectVoucherCheckFormActivity(VoucherCheckFormActivity voucherCheckFormActivity);
}
