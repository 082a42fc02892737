/*
 * Records the view model's fully qualified class name as the lazy class key for the binds entry,
 * and keeps a static field typed with that class beside it.
 */
package com.quanorex.android.features.payment.screens.confirmation;

public final class PaymentConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.confirmation.PaymentConfirmationViewModel";
}
