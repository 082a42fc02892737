package com.quanorex.android.presentation.components.creditcard;

/**
 * Gives the KeyModule entry's lazy key as a class-name string, and keeps a field of the view
 * model's type so that class stays referenced.
 */
public final class CardNumberFieldViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CardNumberFieldViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.presentation.components.creditcard.CardNumberFieldViewModel";
}
