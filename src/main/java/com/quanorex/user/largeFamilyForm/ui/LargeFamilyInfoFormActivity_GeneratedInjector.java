/*
 * Declares the one method that fills an existing LargeFamilyInfoFormActivity's injected fields.
 */
package com.quanorex.user.largeFamilyForm.ui;

public interface LargeFamilyInfoFormActivity_GeneratedInjector {
  void injectLargeFamilyInfoFormActivity(LargeFamilyInfoFormActivity LargeFamilyInfoFormActivity);
}
