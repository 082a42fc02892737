/*
 * Carries EsimViewModel's fully qualified name as the lazy class key for the key-module set entry.
 */
package com.quanorex.android.features.ancillaries.screen.esim;

public final class EsimViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.esim.EsimViewModel";

  static EsimViewModel keepFieldType;
}
