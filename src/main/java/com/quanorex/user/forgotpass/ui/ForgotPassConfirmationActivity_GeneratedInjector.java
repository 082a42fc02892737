/*
 * Declares one method that takes a ForgotPassConfirmationActivity and fills its injected
 * dependencies.
 */
package com.quanorex.user.forgotpass.ui;

public interface ForgotPassConfirmationActivity_GeneratedInjector {
  void injectForgotPassConfirmationActivity(
      ForgotPassConfirmationActivity forgotPassConfirmationActivity);
}
