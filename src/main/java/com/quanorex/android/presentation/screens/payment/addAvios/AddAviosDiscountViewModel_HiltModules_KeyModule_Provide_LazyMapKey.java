package com.quanorex.android.presentation.screens.payment.addAvios;

/**
 * Holds the class key name for the lazy class-key map binding.
 */
public final class AddAviosDiscountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddAviosDiscountViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because the lazy key is matched by
   * this name.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.payment.addAvios.AddAviosDiscountViewModel";
}
