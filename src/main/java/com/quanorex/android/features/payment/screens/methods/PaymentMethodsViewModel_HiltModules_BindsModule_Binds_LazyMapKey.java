/*
 * Names the lazy map key by the view model's fully qualified class name, and the typed field keeps
 * that class referenced.
 */
package com.quanorex.android.features.payment.screens.methods;

public final class PaymentMethodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.methods.PaymentMethodsViewModel";

  static PaymentMethodsViewModel keepFieldType;
}
