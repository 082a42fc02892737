/*
 * Declares one method taking an InsuranceHolderInfoActivity, for dependency injection.
 */
package com.quanorex.common.ancillaries.insurance.ui;

public interface InsuranceHolderInfoActivity_GeneratedInjector {
  void injectInsuranceHolderInfoActivity(InsuranceHolderInfoActivity insuranceHolderInfoActivity);
}
