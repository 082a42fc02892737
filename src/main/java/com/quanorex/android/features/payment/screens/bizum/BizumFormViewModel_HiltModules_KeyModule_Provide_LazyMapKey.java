/*
 * Holds the class-name string that lazily keys the view model's key-set entry.
 */
package com.quanorex.android.features.payment.screens.bizum;

public final class BizumFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BizumFormViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.bizum.BizumFormViewModel";
}
