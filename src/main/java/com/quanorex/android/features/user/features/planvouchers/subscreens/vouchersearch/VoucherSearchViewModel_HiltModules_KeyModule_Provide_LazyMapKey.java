/*
 * Supplies the key module's lazy map key as a string equal to VoucherSearchViewModel's fully
 * qualified name, beside a static field typed to that class.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch;

public final class VoucherSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static
  VoucherSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch.VoucherSearchViewModel";
}
