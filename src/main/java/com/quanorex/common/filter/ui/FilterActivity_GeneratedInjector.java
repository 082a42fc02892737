/*
 * Declares the hook that the component uses to inject fields into a FilterActivity.
 */
package com.quanorex.common.filter.ui;

public interface FilterActivity_GeneratedInjector  {
  void injectFilterActivity(FilterActivity filterActivity);

}
