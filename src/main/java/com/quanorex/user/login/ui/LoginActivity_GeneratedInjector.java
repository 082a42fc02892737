package com.quanorex.user.login.ui;

/** Generated Injector declaration for {@link LoginActivity}. */
public interface LoginActivity_GeneratedInjector {
  /**
   * Implementations populate the injected fields of the given LoginActivity.
   */
  void injectLoginActivity(LoginActivity activity);
}
