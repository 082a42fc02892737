/*
 * Component hook that Hilt_ResultsCKIActivity uses to inject this activity's fields.
 */
package com.quanorex.airShuttle.results.ui;

public interface ResultsCKIActivity_GeneratedInjector {
  void injectResultsCKIActivity(ResultsCKIActivity resultsCKIActivity);
}
