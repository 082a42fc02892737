/*
 * Stores ChangePassengerNameViewModel's fully qualified name as a string, the class KeyModule's
 * provide method is keyed by.
 */
package com.quanorex.android.features.mmb.features.changepassengername;

public final class ChangePassengerNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.changepassengername.ChangePassengerNameViewModel";

  static ChangePassengerNameViewModel keepFieldType;
}
