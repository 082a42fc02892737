/*
 * Matching class-name key and type-keeping field for the KeyModule entry. The string must equal
 * the one used by the binds key, or the key set and the ViewModel map would refer to different
 * classes.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations;

public final class RecommendedDestinationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel";

  static RecommendedDestinationViewModel keepFieldType = null;
}
