/*
 * Holds the class-name string keying the binds entry, plus a field typed to VoucherOTPViewModel.
 */
package com.quanorex.android.presentation.screens.voucher.otp;

public final class VoucherOTPViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.voucher.otp.VoucherOTPViewModel";

  static VoucherOTPViewModel keepFieldType;
}
