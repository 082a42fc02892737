/*
 * Holds the fully qualified class-name string used as the lazy key of the binds entry.
 * keepFieldType keeps RecommendedDestinationViewModel referenced so that the class stays available
 * under that name.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations;

public final class RecommendedDestinationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel";

  static RecommendedDestinationViewModel keepFieldType = null;
}
