package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword;

/**
 * Carries the same name string as the binds-side holder and serves as the string key for the view
 * model's key-set entry.
 */
public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword.ChangePasswordViewModel";
}
