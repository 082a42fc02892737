/*
 * Provides the KeyModule entry's lazy key as a class-name string, and holds a field of the view
 * model's type so that class remains referenced.
 */
package com.quanorex.android.presentation.components.creditcard;

public final class CardNumberWithFeeFieldViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CardNumberWithFeeFieldViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.presentation.components.creditcard.CardNumberWithFeeFieldViewModel";
}
