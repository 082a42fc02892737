package com.quanorex.android.features.user.features.accountsettings;

/**
 * Gives the view model's fully qualified name as a string map key, which can be matched without
 * loading the class.
 */
public final class AccountSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountSettingViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.accountsettings.AccountSettingViewModel";
}
