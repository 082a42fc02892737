/*
 * Declares the method through which the dependency graph fills the fields of a
 * ResidentInfoFormActivity.
 */
package com.quanorex.user.residentInfoForm.ui;

public interface ResidentInfoFormActivity_GeneratedInjector {
  void injectResidentInfoFormActivity(ResidentInfoFormActivity residentInfoFormActivity);
}
