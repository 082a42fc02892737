/*
 * Pairs the view model's class name, used as a lazy map key, with a typed field that keeps the
 * class referenced.
 */
package com.quanorex.android.presentation.screens.securityotp;

public final class SecurityOtpScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.securityotp.SecurityOtpScreenViewModel";

  static SecurityOtpScreenViewModel keepFieldType;
}
