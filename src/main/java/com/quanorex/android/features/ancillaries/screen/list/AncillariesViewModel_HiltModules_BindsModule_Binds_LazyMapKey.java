package com.quanorex.android.features.ancillaries.screen.list;

public final class AncillariesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal AncillariesViewModel's fully qualified name, or the map key won't match.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.list.AncillariesViewModel";

  // Keeps a reference to the view model type alongside its lazy class key name.
  static AncillariesViewModel keepFieldType;
}
