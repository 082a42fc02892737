/*
 * Keeps the fully qualified name of ChangePassengerNameViewModel as a string, matching the class
 * key of the BindsModule binding.
 */
package com.quanorex.android.features.mmb.features.changepassengername;

public final class ChangePassengerNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.changepassengername.ChangePassengerNameViewModel";

  static ChangePassengerNameViewModel keepFieldType;
}
