package com.quanorex.user.claims.ui;

/**
 * Declares the one entry point a component uses to inject a ClaimsActivity.
 */
public interface ClaimsActivity_GeneratedInjector {
  void injectClaimsActivity(ClaimsActivity claimsActivity);
}
