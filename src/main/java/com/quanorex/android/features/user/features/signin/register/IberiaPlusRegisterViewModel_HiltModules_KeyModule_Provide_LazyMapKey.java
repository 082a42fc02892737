/*
 * Names the view model class as the string key for the KeyModule map entry, beside an unassigned
 * static field of that type.
 */
package com.quanorex.android.features.user.features.signin.register;

public final class IberiaPlusRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.signin.register.IberiaPlusRegisterViewModel";

  static IberiaPlusRegisterViewModel keepFieldType;
}
