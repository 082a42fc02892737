/*
 * Records DebugViewModel's fully qualified name as the string key for BindsModule's map entry.
 */
package com.quanorex.common.debug.ui.compose;

public final class DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DebugViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.common.debug.ui.compose.DebugViewModel";
}
