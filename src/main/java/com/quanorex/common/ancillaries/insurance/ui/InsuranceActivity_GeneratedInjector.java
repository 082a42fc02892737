/*
 * Declares one method taking an InsuranceActivity, for dependency injection.
 */
package com.quanorex.common.ancillaries.insurance.ui;

public interface InsuranceActivity_GeneratedInjector {
  void injectInsuranceActivity(InsuranceActivity insuranceActivity);
}
