/*
 * Declares one method that takes a FlexibilitySelectionActivity so a component can inject it.
 */
package com.quanorex.common.ancillaries.flexibility.ui;

public interface FlexibilitySelectionActivity_GeneratedInjector {
  void injectFlexibilitySelectionActivity(FlexibilitySelectionActivity flexibilitySelectionActivity);
}
