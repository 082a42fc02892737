package com.quanorex.android.features.mmb.features.invoice.confirmation;

/**
 * Holds the class name used as the lazy map key and keeps the key type referenced.
 */
public final class InvoiceConfirmationScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal InvoiceConfirmationScreenViewModel's fully qualified name, or the string key stops
   * matching the class.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.invoice.confirmation.InvoiceConfirmationScreenViewModel";

  static InvoiceConfirmationScreenViewModel keepFieldType;
}
