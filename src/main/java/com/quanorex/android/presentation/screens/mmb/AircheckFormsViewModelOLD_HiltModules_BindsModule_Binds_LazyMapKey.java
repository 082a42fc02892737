/*
 * Holds the class-name string that keys the BindsModule map entry. keepFieldType only references
 * the AircheckFormsViewModelOLD type and is never assigned here.
 */
package com.quanorex.android.presentation.screens.mmb;

public final class AircheckFormsViewModelOLD_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.mmb.AircheckFormsViewModelOLD";

  static AircheckFormsViewModelOLD keepFieldType;
}
