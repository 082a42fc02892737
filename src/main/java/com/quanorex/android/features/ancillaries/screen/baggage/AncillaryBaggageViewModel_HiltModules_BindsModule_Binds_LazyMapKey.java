/*
 * Gives the BindsModule map binding its string key, the view model's full class name, with a
 * static field of that type tying both together.
 */
package com.quanorex.android.features.ancillaries.screen.baggage;

public final class AncillaryBaggageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AncillaryBaggageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.baggage.AncillaryBaggageViewModel";
}
