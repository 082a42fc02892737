package com.quanorex.user.claims.ui;

/**
 * Declares the one entry point a component uses to inject a ClaimDetailsActivity.
 */
public interface ClaimDetailsActivity_GeneratedInjector {
  void injectClaimDetailsActivity(ClaimDetailsActivity claimDetailsActivity);
}
