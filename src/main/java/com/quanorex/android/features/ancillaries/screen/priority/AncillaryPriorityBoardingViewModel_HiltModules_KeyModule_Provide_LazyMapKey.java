package com.quanorex.android.features.ancillaries.screen.priority;

/**
 * The string must equal AncillaryPriorityBoardingViewModel's qualified name, or the lazy key
 * lookup misses.
 */
public final class AncillaryPriorityBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds a reference to the key type.
   */
  static AncillaryPriorityBoardingViewModel keepFieldType;

  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName =
      "com.quanorex.android.features.ancillaries.screen.priority.AncillaryPriorityBoardingViewModel";
}
