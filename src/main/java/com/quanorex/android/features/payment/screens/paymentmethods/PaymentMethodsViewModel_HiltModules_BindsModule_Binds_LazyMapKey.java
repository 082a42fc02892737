/*
 * Holds the fully qualified PaymentMethodsViewModel class name that serves as the LazyClassKey for
 * the BindsModule binding.
 */
package com.quanorex.android.features.payment.screens.paymentmethods;

public final class PaymentMethodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentMethodsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.paymentmethods.PaymentMethodsViewModel";
}
