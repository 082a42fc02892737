/*
 * Declares the hook through which Dagger injects a ForgottenUsernameActivity.
 */
package com.quanorex.user.forgotten_username.ui;

public interface ForgottenUsernameActivity_GeneratedInjector {
  void injectForgottenUsernameActivity(ForgottenUsernameActivity forgottenUsernameActivity);
}
