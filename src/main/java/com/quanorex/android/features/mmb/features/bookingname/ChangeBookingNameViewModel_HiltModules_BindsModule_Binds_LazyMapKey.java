/*
 * Holds the fully qualified name of ChangeBookingNameViewModel as a string, matching the class key
 * used by BindsModule.
 */
package com.quanorex.android.features.mmb.features.bookingname;

public final class ChangeBookingNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.bookingname.ChangeBookingNameViewModel";

  static ChangeBookingNameViewModel keepFieldType;
}
