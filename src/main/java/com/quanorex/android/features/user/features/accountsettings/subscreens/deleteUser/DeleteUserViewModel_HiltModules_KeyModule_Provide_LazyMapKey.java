/*
 * Holds the fully qualified name of DeleteUserViewModel, the class used as the lazy class key in
 * KeyModule.provide.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser;

public final class DeleteUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeleteUserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserViewModel";
}
