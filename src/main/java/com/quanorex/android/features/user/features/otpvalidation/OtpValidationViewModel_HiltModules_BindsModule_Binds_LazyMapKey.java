/*
 * Supplies OtpValidationViewModel's class name as the BindsModule map-entry key; keepFieldType
 * keeps the class referenced.
 */
package com.quanorex.android.features.user.features.otpvalidation;

public final class OtpValidationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OtpValidationViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.otpvalidation.OtpValidationViewModel";
}
