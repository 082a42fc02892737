/*
 * Holds the class-name string that keys the KeyModule key-set entry. keepFieldType only references
 * the view model type and is never assigned here.
 */
package com.quanorex.android.presentation.screens.home.modules;

public final class HomeAviosViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.home.modules.HomeAviosViewModel";

  static HomeAviosViewModel keepFieldType;
}
