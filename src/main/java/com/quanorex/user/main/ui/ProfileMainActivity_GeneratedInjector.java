/*
 * Component entry point that injects dependencies into a given ProfileMainActivity.
 */
package com.quanorex.user.main.ui;

public interface ProfileMainActivity_GeneratedInjector {
  void injectProfileMainActivity(ProfileMainActivity profileMainActivity);
}
