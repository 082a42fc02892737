/*
 * Declares the single hook a component uses to inject CustomerContactPhonesActivity.
 */
package com.quanorex.user.customercontactphones.ui;

public interface CustomerContactPhonesActivity_GeneratedInjector {
  void injectCustomerContactPhonesActivity(CustomerContactPhonesActivity customerContactPhonesActivity);
}
