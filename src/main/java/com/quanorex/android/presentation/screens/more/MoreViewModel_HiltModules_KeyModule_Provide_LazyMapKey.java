package com.quanorex.android.presentation.screens.more;

/**
 * Lazy class key of MoreViewModel for the key module.
 */
public final class MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal MoreViewModel's fully qualified name. Update it if the class moves or is
   * renamed.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.more.MoreViewModel";

  // Keeps a typed reference to the view model class.
  static MoreViewModel keepFieldType;
}
