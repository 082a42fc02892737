/*
 * Declares the Dagger entry point that fills an OnHoldActivity's injected fields.
 */
package com.quanorex.trips.onhold.ui;

public interface OnHoldActivity_GeneratedInjector {
  void injectOnHoldActivity(OnHoldActivity onHoldActivity);
}
