package com.quanorex.android.features.ancillaries.screen.meals.menuonboard;

/**
 * The string must equal MenuOnBoardViewModel's qualified name, or the lazy key lookup misses.
 */
public final class MenuOnBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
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
