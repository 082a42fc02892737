/*
 * Declares the single hook an injector component uses to fill an ApisFormActivity's injected
 * fields.
 */
package com.quanorex.android.presentation.screens.shared.apis;

public interface ApisFormActivity_GeneratedInjector {
  void injectApisFormActivity(ApisFormActivity apisFormActivity);
}
