/*
 * Declares the one method a component uses to inject a BeneficiariesActivity.
 */
package com.quanorex.user.beneficiaries.ui;

public interface BeneficiariesActivity_GeneratedInjector {
  void injectBeneficiariesActivity(BeneficiariesActivity BeneficiariesActivity);
}
