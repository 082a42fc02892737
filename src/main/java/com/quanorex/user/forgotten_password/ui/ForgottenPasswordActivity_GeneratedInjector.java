package com.quanorex.user.forgotten_password.ui;

/**
 * Declares the one method used to inject the forgotten-password activity.
 */
public interface ForgottenPasswordActivity_GeneratedInjector {
  void injectForgottenPasswordActivity(ForgottenPasswordActivity forgottenPasswordActivity);
}
