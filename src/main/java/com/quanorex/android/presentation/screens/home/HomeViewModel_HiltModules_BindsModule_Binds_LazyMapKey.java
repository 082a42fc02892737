/*
 * Keeps the HomeViewModel type referenced and records its class key as a string.
 */
package com.quanorex.android.presentation.screens.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.home.HomeViewModel";
}
