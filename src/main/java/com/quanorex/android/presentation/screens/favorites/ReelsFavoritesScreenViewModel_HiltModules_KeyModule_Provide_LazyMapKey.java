package com.quanorex.android.presentation.screens.favorites;

/**
 * Holds the class name used as lazy map key and keeps the view model type referenced.
 */
public final class ReelsFavoritesScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the BindsModule key string so that both entries name the same class.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.favorites.ReelsFavoritesScreenViewModel";

  static ReelsFavoritesScreenViewModel keepFieldType;
}
