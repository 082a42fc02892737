/*
 * Holds, as a string, the map key naming WaitingListViewModel for the BindsModule binding; it must
 * match the class's full name.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList;

public final class WaitingListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListViewModel";

  static WaitingListViewModel keepFieldType;
}
