/*
 * Keeps PriceBreakDownViewModel's fully qualified name as a string, the class that KeyModule's
 * marker entry is keyed by.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown;

public final class PriceBreakDownViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.flightchange.pricebreakdown.PriceBreakDownViewModel";

  static PriceBreakDownViewModel keepFieldType;
}
