/*
 * Holds the PaymentWebviewViewModel class name that serves as the LazyClassKey for the KeyModule
 * key-set entry.
 */
package com.quanorex.android.features.payment.screens.paymentwebview;

public final class PaymentWebviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentWebviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.paymentwebview.PaymentWebviewViewModel";
}
