package com.quanorex.android.features.ancillaries.screen.meals.menuonboard;

/**
 * The string must equal MenuOnBoardViewModel's qualified name, or the lazy map lookup misses.
 */
public final class MenuOnBoardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a reference to the key type.
   */
  static MenuOnBoardViewModel keepFieldType;

  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName =
      "com.quanorex.android.features.ancillaries.screen.meals.menuonboard.MenuOnBoardViewModel";
}
