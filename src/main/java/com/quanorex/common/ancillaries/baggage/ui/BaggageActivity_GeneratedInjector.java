/*
 * Declares one method that takes a BaggageActivity so a component can inject it.
 */
package com.quanorex.common.ancillaries.baggage.ui;

public interface BaggageActivity_GeneratedInjector {
  void injectBaggageActivity(BaggageActivity baggageActivity);
}
