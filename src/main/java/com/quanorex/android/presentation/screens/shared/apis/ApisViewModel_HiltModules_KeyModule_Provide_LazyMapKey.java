/*
 * Holds the same string class key and typed field as the binds-side key holder, but for
 * KeyModule's entry.
 */
package com.quanorex.android.presentation.screens.shared.apis;

public final class ApisViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.shared.apis.ApisViewModel";

  static ApisViewModel keepFieldType;
}
