/*
 * Supplies InvoiceConfirmationCalculations to Dagger by calling
 * CalculationModule.providesInvoiceConfirmationCalculations with no arguments. create keeps the
 * module in a factory, and get delegates to the static helper, which can also be called directly
 * with a module.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.features.mmb.features.invoice.confirmation.InvoiceConfirmationCalculations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesInvoiceConfirmationCalculationsFactory implements Factory<InvoiceConfirmationCalculations> {
  private final CalculationModule module;

  private CalculationModule_ProvidesInvoiceConfirmationCalculationsFactory(
      CalculationModule module) {
    this.module = module;
  }

  @Override
  public InvoiceConfirmationCalculations get() {
    // Unscoped: each call yields whatever the module method returns at that moment, with no
    // caching.
    return providesInvoiceConfirmationCalculations(module);
  }

  public static CalculationModule_ProvidesInvoiceConfirmationCalculationsFactory create(
      CalculationModule module) {
    return new CalculationModule_ProvidesInvoiceConfirmationCalculationsFactory(module);
  }

  public static InvoiceConfirmationCalculations providesInvoiceConfirmationCalculations(
      CalculationModule instance) {
    // Null results are turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesInvoiceConfirmationCalculations());
  }
}
