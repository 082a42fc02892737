/*
 * Declares the one method a component uses to inject a BeneficiaryFormActivity.
 */
package com.quanorex.user.beneficiaries.ui;

public interface BeneficiaryFormActivity_GeneratedInjector {
  void injectBeneficiaryFormActivity(BeneficiaryFormActivity BeneficiaryFormActivity);
}
