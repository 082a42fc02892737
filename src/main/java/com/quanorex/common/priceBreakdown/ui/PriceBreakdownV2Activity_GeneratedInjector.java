/*
 * Declares one method that takes a PriceBreakdownV2Activity for injection.
 */
package com.quanorex.common.priceBreakdown.ui;

public interface PriceBreakdownV2Activity_GeneratedInjector {
  void injectPriceBreakdownV2Activity(PriceBreakdownV2Activity priceBreakdownV2Activity);
}
