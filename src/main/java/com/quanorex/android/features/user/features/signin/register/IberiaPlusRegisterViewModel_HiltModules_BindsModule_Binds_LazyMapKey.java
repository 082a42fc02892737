/*
 * Names the view model class as the string key for the BindsModule map entry, beside an unassigned
 * static field typed as that view model.
 */
package com.quanorex.android.features.user.features.signin.register;

public final class IberiaPlusRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.signin.register.IberiaPlusRegisterViewModel";

  static IberiaPlusRegisterViewModel keepFieldType;
}
