/*
 * Declares the hook through which a component injects a ResultsActivity.
 */
package com.quanorex.flightStatus.results.ui;

public interface ResultsActivity_GeneratedInjector {
  void injectResultsActivity(ResultsActivity resultsActivity);
}
