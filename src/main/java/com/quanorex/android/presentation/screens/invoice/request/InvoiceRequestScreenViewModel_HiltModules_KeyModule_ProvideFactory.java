/*
 * Exposes KeyModule's class-name key for the request view model as a Dagger Factory of String,
 * checked to be non-null.
 */
package com.quanorex.android.presentation.screens.invoice.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvoiceRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws only if KeyModule returned null; it returns a constant, so the check passes.
    return Preconditions.checkNotNullFromProvides(InvoiceRequestScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, on first access to the holder, because the JVM initializes the class a single
     * time.
     */
    private static final InvoiceRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
