/*
 * Gives the binds entry's lazy map key as a class-name string, while the typed field keeps the
 * class referenced.
 */
package com.quanorex.android.features.user.features.planvouchers;

public final class PlansAndVouchersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlansAndVouchersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.PlansAndVouchersViewModel";
}
