/*
 * Holds the string key that @LazyClassKey gives the BindsModule entry; it equals the view model's
 * fully qualified class name, so moving or renaming the class breaks the match.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough;

public final class WaitingListWalkThroughViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WaitingListWalkThroughViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough.WaitingListWalkThroughViewModel";
}
