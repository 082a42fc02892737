/*
 * Holds, as a string, the map key naming WaitingListViewModel for the KeyModule entry; it must
 * equal the class's full name.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList;

public final class WaitingListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListViewModel";

  static WaitingListViewModel keepFieldType;
}
