/*
 * Declares the one method a component uses to inject a SecurityAndLoginActivity.
 */
package com.quanorex.user.security_and_login.ui;

public interface SecurityAndLoginActivity_GeneratedInjector {
  void injectSecurityAndLoginActivity(SecurityAndLoginActivity securityAndLoginActivity);
}
