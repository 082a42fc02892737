/*
 * Supplies InvoiceListCalculations to Dagger via
 * CalculationModule.providesInvoiceListCalculations, a binding without dependencies. create wraps
 * the module, and get runs the static helper each time it is called.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.features.mmb.features.invoice.list.InvoiceListCalculations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesInvoiceListCalculationsFactory implements Factory<InvoiceListCalculations> {
  private final CalculationModule module;

  private CalculationModule_ProvidesInvoiceListCalculationsFactory(CalculationModule module) {
    this.module = module;
  }

  @Override
  public InvoiceListCalculations get() {
    // No caching, so repeated calls invoke the module method repeatedly.
    return providesInvoiceListCalculations(module);
  }

  public static CalculationModule_ProvidesInvoiceListCalculationsFactory create(
      CalculationModule module) {
    return new CalculationModule_ProvidesInvoiceListCalculationsFactory(module);
  }

  public static InvoiceListCalculations providesInvoiceListCalculations(CalculationModule instance) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesInvoiceListCalculations());
  }
}
