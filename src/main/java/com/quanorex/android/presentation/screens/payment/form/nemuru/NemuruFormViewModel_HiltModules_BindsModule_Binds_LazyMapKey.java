package com.quanorex.android.presentation.screens.payment.form.nemuru;

/**
 * Holds the class key name for the lazy class-key map binding.
 */
public final class NemuruFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NemuruFormViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because the lazy key is matched by
   * this name.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.payment.form.nemuru.NemuruFormViewModel";
}
