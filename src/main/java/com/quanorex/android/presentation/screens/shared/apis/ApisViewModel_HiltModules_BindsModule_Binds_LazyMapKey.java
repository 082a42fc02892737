/*
 * Holds ApisViewModel's class name as a string key, with a typed field referencing that class.
 */
package com.quanorex.android.presentation.screens.shared.apis;

public final class ApisViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.shared.apis.ApisViewModel";

  static ApisViewModel keepFieldType;
}
