/*
 * Declares the hook a Dagger component uses to inject OnHoldSliceInfoActivity.
 */
package com.quanorex.trips.onholdsliceinfo.ui;

public interface OnHoldSliceInfoActivity_GeneratedInjector {
  void injectOnHoldSliceInfoActivity(OnHoldSliceInfoActivity onHoldSliceInfoActivity);
}
