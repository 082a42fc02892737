/*
 * Declares one method that injects dependencies into a given PersonalInfoActivity.
 */
package com.quanorex.user.personalInfo.ui;

public interface PersonalInfoActivity_GeneratedInjector {
  void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity);
}
