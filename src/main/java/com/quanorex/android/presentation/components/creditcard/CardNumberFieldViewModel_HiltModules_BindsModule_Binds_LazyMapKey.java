/*
 * Gives the BindsModule entry's lazy key as a fully qualified class-name string, and holds a field
 * of the view model's type so the class stays referenced.
 */
package com.quanorex.android.presentation.components.creditcard;

public final class CardNumberFieldViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CardNumberFieldViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.presentation.components.creditcard.CardNumberFieldViewModel";
}
