/*
 * Holds the view model's full class name as a string for the lazy map key of BindsModule.binds,
 * and a typed field that keeps the class referenced.
 */
package com.quanorex.android.features.mmb.features.invoice.request;

public final class InvoiceRequestScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InvoiceRequestScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.invoice.request.InvoiceRequestScreenViewModel";
}
