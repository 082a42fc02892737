/*
 * Holds the class-name string keying the key-set entry, plus a field typed to VoucherOTPViewModel.
 */
package com.quanorex.android.presentation.screens.voucher.otp;

public final class VoucherOTPViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.voucher.otp.VoucherOTPViewModel";

  static VoucherOTPViewModel keepFieldType;
}
