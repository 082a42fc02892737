package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo;

/**
 * Supplies the view model's fully qualified name as a string map key, which can be matched without
 * loading the class.
 */
public final class AccountInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountInfoViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.AccountInfoViewModel";
}
