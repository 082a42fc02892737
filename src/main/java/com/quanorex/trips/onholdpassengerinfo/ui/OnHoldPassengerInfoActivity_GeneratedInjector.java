/*
 * Declares one method that takes an OnHoldPassengerInfoActivity so its dependencies can be
 * injected.
 */
package com.quanorex.trips.onholdpassengerinfo.ui;

public interface OnHoldPassengerInfoActivity_GeneratedInjector {
  void injectOnHoldPassengerInfoActivity(OnHoldPassengerInfoActivity onHoldPassengerInfoActivity);
}
