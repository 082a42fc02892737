/*
 * Same class-name key and type-keeping field as the binds key, but for the KeyModule entry. Both
 * strings must name PermissionsViewModel for the map entry and the key-set entry to match.
 */
package com.quanorex.android.presentation.screens.permissions;

public final class PermissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.permissions.PermissionsViewModel";

  static PermissionsViewModel keepFieldType = null;
}
