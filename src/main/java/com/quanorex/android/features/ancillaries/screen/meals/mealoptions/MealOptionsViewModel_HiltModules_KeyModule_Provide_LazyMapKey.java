package com.quanorex.android.features.ancillaries.screen.meals.mealoptions;

/**
 * The string must equal MealOptionsViewModel's qualified name, or the lazy key lookup misses.
 */
public final class MealOptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds a reference to the key type.
   */
  static MealOptionsViewModel keepFieldType;

  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName =
      "com.quanorex.android.features.ancillaries.screen.meals.mealoptions.MealOptionsViewModel";
}
