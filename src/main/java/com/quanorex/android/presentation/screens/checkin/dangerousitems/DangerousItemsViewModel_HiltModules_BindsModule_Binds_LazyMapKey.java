/*
 * Pairs the string key that names DangerousItemsViewModel with a static field of that type, which
 * is never assigned here.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems;

public final class DangerousItemsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.dangerousitems.DangerousItemsViewModel";

  static DangerousItemsViewModel keepFieldType;
}
