/*
 * Holds the string key for the KeyModule entry; it is the same class name as the BindsModule key,
 * so both map entries line up.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough;

public final class WaitingListWalkThroughViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WaitingListWalkThroughViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough.WaitingListWalkThroughViewModel";
}
