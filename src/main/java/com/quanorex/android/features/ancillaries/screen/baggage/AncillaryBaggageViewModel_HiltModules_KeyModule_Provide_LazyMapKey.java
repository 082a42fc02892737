/*
 * Gives the KeyModule key-set binding its string key, the view model's full class name, the same
 * string as the BindsModule key.
 */
package com.quanorex.android.features.ancillaries.screen.baggage;

public final class AncillaryBaggageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AncillaryBaggageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.baggage.AncillaryBaggageViewModel";
}
