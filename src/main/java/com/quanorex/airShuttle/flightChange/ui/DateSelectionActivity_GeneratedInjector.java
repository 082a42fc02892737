/*
 * Declares the single hook through which the component injects a DateSelectionActivity.
 */
package com.quanorex.airShuttle.flightChange.ui;

public interface DateSelectionActivity_GeneratedInjector {
  void injectDateSelectionActivity(DateSelectionActivity dateSelectionActivity);
}
