/*
 * Declares the method a component uses to inject PriceBreakdownActivity fields.
 */
package com.quanorex.common.priceBreakdown.ui;

public interface PriceBreakdownActivity_GeneratedInjector {
  void injectPriceBreakdownActivity(PriceBreakdownActivity priceBreakdownActivity);
}
