/*
 * Holds, as a string, the map key naming UpgradingViewModel for the KeyModule entry; it must equal
 * the class's full name.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading;

public final class UpgradingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.upgrading.UpgradingViewModel";

  static UpgradingViewModel keepFieldType;
}
