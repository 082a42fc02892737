/*
 * Declares the Dagger entry point that fills an OnHoldCancelActivity's injected fields.
 */
package com.quanorex.trips.onholdcancel.ui;

public interface OnHoldCancelActivity_GeneratedInjector {
  void injectOnHoldCancelActivity(OnHoldCancelActivity onHoldCancelActivity);
}
