/*
 * Supplies the view model's fully qualified class name as the string key for the BindsModule map
 * entry, alongside a null field typed as that view model.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin;

public final class SecurityAndLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin.SecurityAndLoginViewModel";

  static SecurityAndLoginViewModel keepFieldType = null;
}
