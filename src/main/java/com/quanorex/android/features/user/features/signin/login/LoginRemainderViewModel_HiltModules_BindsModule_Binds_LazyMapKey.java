/*
 * Holds the string key, the view model's qualified class name, for BindsModule's lazy map entry.
 */
package com.quanorex.android.features.user.features.signin.login;

public final class LoginRemainderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginRemainderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.signin.login.LoginRemainderViewModel";
}
