/*
 * Holds, as a string, the map key naming UpgradingViewModel for the BindsModule binding; it must
 * match the class's full name.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading;

public final class UpgradingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.upgrading.UpgradingViewModel";

  static UpgradingViewModel keepFieldType;
}
