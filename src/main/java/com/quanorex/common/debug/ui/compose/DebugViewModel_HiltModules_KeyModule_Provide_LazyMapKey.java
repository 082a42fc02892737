/*
 * Records the same fully qualified name as the string key for KeyModule's key-set entry.
 */
package com.quanorex.common.debug.ui.compose;

public final class DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DebugViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.common.debug.ui.compose.DebugViewModel";
}
