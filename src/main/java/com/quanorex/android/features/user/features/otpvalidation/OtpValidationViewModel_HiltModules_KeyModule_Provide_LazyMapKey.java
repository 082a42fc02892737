/*
 * Supplies OtpValidationViewModel's class name as the KeyModule key-set key; keepFieldType keeps
 * the class referenced.
 */
package com.quanorex.android.features.user.features.otpvalidation;

public final class OtpValidationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OtpValidationViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.otpvalidation.OtpValidationViewModel";
}
