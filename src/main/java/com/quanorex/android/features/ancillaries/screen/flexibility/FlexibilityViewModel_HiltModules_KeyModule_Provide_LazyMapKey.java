/*
 * Holds FlexibilityViewModel's fully qualified name, which serves as the lazy class key for the
 * key-module set entry.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility;

public final class FlexibilityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.flexibility.FlexibilityViewModel";

  static FlexibilityViewModel keepFieldType;
}
