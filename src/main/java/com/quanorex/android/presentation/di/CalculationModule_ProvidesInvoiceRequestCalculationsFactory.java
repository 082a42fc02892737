/*
 * Supplies InvoiceRequestCalculations to Dagger through
 * CalculationModule.providesInvoiceRequestCalculations, which takes no arguments. The factory from
 * create holds the module, and get delegates to the static helper on every request.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.features.mmb.features.invoice.request.InvoiceRequestCalculations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesInvoiceRequestCalculationsFactory implements Factory<InvoiceRequestCalculations> {
  private final CalculationModule module;

  private CalculationModule_ProvidesInvoiceRequestCalculationsFactory(CalculationModule module) {
    this.module = module;
  }

  @Override
  public InvoiceRequestCalculations get() {
    // The module method runs again for each call since this class stores no result.
    return providesInvoiceRequestCalculations(module);
  }

  public static CalculationModule_ProvidesInvoiceRequestCalculationsFactory create(
      CalculationModule module) {
    return new CalculationModule_ProvidesInvoiceRequestCalculationsFactory(module);
  }

  public static InvoiceRequestCalculations providesInvoiceRequestCalculations(
      CalculationModule instance) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesInvoiceRequestCalculations());
  }
}
