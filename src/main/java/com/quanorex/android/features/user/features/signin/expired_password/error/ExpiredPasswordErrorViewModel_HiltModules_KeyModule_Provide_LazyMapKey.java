/*
 * Holds the string key, the view model's qualified class name, for KeyModule's lazy class-keyed
 * key-set entry.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error;

public final class ExpiredPasswordErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExpiredPasswordErrorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.signin.expired_password.error.ExpiredPasswordErrorViewModel";
}
