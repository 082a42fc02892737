/*
 * Declares the one method through which a component injects a FareSummaryActivity.
 */
package com.quanorex.booking.summary.ui;

public interface FareSummaryActivity_GeneratedInjector {
  void injectFareSummaryActivity(FareSummaryActivity fareSummaryActivity);
}
