/*
 * Holds the class name string used as the lazy map key for KeyModule's provide entry.
 */
package com.quanorex.android.common.features.generic_otp;

public final class GenericOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.common.features.generic_otp.GenericOtpViewModel";

  static GenericOtpViewModel keepFieldType;
}
