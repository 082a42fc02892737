/*
 * Stores the lazy class key name as a string for the binds entry, with keepFieldType referencing
 * PlansViewModel.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans;

public final class PlansViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlansViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.plans.PlansViewModel";
}
