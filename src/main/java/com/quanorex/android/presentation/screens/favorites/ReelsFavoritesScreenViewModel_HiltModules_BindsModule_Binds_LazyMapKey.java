package com.quanorex.android.presentation.screens.favorites;

/**
 * Holds the class name used as lazy map key and keeps the view model type referenced.
 */
public final class ReelsFavoritesScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the view model's fully qualified class name if the class is moved or
   * renamed.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.favorites.ReelsFavoritesScreenViewModel";

  static ReelsFavoritesScreenViewModel keepFieldType;
}
