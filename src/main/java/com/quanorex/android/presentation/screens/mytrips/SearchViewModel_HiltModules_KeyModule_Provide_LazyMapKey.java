package com.quanorex.android.presentation.screens.mytrips;

/**
 * Lazy class key of SearchViewModel for the key module.
 */
public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal SearchViewModel's fully qualified name. Update it if the class moves or is
   * renamed.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.mytrips.SearchViewModel";

  // Keeps a typed reference to the view model class.
  static SearchViewModel keepFieldType;
}
