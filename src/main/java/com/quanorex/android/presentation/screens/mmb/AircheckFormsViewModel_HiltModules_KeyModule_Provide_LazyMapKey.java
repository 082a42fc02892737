/*
 * Holds the class-name string that keys the KeyModule key-set entry. keepFieldType only references
 * the AircheckFormsViewModel type and is never assigned here.
 */
package com.quanorex.android.presentation.screens.mmb;

public final class AircheckFormsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.mmb.AircheckFormsViewModel";

  static AircheckFormsViewModel keepFieldType;
}
