/*
 * Declares the one method a component uses to inject a RegisterActivity.
 */
package com.quanorex.user.register.ui;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
