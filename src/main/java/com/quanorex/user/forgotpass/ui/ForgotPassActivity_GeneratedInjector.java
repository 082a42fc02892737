/*
 * Declares one method that takes a ForgotPassActivity and fills its injected dependencies.
 */
package com.quanorex.user.forgotpass.ui;

public interface ForgotPassActivity_GeneratedInjector {
  void injectForgotPassActivity(ForgotPassActivity forgotPassActivity);
}
