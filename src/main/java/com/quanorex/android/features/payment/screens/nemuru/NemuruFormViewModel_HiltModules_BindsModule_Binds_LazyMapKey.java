/*
 * Gives the binds-side lazy map key as the view model's full class name, and its typed field keeps
 * that class referenced.
 */
package com.quanorex.android.features.payment.screens.nemuru;

public final class NemuruFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.nemuru.NemuruFormViewModel";

  static NemuruFormViewModel keepFieldType;
}
