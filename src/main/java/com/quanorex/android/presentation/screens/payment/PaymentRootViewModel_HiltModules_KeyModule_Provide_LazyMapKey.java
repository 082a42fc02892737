/*
 * Gives the key module's entry the same class-name string, so its key matches the binds module's
 * entry.
 */
package com.quanorex.android.presentation.screens.payment;

public final class PaymentRootViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentRootViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.presentation.screens.payment.PaymentRootViewModel";
}
