/*
 * Supplies the class-name string used as the lazy key of the binds entry. keepFieldType keeps
 * PermissionsViewModel referenced so that the class stays under that name.
 */
package com.quanorex.android.presentation.screens.permissions;

public final class PermissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.permissions.PermissionsViewModel";

  static PermissionsViewModel keepFieldType = null;
}
