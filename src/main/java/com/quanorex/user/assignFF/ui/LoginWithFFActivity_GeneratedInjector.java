/*
 * Declares the hook a component implements to inject LoginWithFFActivity fields.
 */
package com.quanorex.user.assignFF.ui;

public interface LoginWithFFActivity_GeneratedInjector {
  void injectLoginWithFFActivity(LoginWithFFActivity unused);
}
