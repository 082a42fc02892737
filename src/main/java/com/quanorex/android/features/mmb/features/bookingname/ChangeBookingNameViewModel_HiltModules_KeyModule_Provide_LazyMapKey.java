/*
 * Stores ChangeBookingNameViewModel's fully qualified name as a string, the same class KeyModule
 * uses as its map key.
 */
package com.quanorex.android.features.mmb.features.bookingname;

public final class ChangeBookingNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.bookingname.ChangeBookingNameViewModel";

  static ChangeBookingNameViewModel keepFieldType;
}
