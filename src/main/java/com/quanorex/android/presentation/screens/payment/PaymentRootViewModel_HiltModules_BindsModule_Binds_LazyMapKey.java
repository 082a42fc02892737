/*
 * Gives the view model's fully qualified class name as the string key for the binds module's lazy
 * map entry.
 */
package com.quanorex.android.presentation.screens.payment;

public final class PaymentRootViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentRootViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.presentation.screens.payment.PaymentRootViewModel";
}
