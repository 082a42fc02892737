/*
 * Exposes KeyModule's class-name key for the list view model as a Dagger Factory of String,
 * checked to be non-null.
 */
package com.quanorex.android.presentation.screens.invoice.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceListScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvoiceListScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every call shares a single instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws only on a null result, and KeyModule returns a constant string, so it
    // passes.
    return Preconditions.checkNotNullFromProvides(InvoiceListScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, on first use of the holder class, because the JVM runs class initialization a
     * single time.
     */
    private static final InvoiceListScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceListScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
