/*
 * Gives the key-side lazy map key as the view model's full class name, and the typed field keeps
 * that class referenced.
 */
package com.quanorex.android.features.payment.screens.nemuru;

public final class NemuruFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.nemuru.NemuruFormViewModel";

  static NemuruFormViewModel keepFieldType;
}
