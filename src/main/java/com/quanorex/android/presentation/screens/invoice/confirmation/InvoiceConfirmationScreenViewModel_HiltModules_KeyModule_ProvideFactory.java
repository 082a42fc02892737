/*
 * Exposes KeyModule's class-name key for the confirmation view model as a Dagger Factory of
 * String, passing it through a non-null check on the way out.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceConfirmationScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvoiceConfirmationScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create call returns one shared instance, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returned null; KeyModule returns a
    // constant, so the check passes here.
    return Preconditions.checkNotNullFromProvides(InvoiceConfirmationScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the instance until create first touches it, because the JVM
     * initializes a class only once, on first use.
     */
    private static final InvoiceConfirmationScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceConfirmationScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
