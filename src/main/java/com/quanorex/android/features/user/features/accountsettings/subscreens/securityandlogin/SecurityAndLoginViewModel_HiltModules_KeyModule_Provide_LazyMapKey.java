/*
 * Carries the view model's fully qualified class name as the string key for the KeyModule key-set
 * entry, plus a null field typed as that class.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin;

public final class SecurityAndLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin.SecurityAndLoginViewModel";

  static SecurityAndLoginViewModel keepFieldType = null;
}
