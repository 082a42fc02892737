/*
 * Holds the key module's lazy map key, which is the view model's full class name, and a typed
 * field that keeps the class referenced.
 */
package com.quanorex.android.features.payment.screens.methods;

public final class PaymentMethodsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.methods.PaymentMethodsViewModel";

  static PaymentMethodsViewModel keepFieldType;
}
