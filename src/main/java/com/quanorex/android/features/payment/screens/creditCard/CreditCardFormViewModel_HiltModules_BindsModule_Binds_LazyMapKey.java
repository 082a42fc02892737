/*
 * Holds the view model's fully qualified class name for the binds entry's lazy class key, next to
 * a static field typed with that class.
 */
package com.quanorex.android.features.payment.screens.creditCard;

public final class CreditCardFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CreditCardFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.creditCard.CreditCardFormViewModel";
}
