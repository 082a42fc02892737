/*
 * Declares one method that takes an OnHoldContactInfoActivity so its dependencies can be injected.
 */
package com.quanorex.trips.onholdcontactinfo.ui;

public interface OnHoldContactInfoActivity_GeneratedInjector {
  void injectOnHoldContactInfoActivity(OnHoldContactInfoActivity onHoldContactInfoActivity);
}
