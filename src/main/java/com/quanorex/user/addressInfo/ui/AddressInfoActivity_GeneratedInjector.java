package com.quanorex.user.addressInfo.ui;

/**
 * Generated Injector for User's AddressInfoActivity
 */
public interface AddressInfoActivity_GeneratedInjector {
  /**
   * Injects the dependencies in the given instance.
   *
   * @param instance the instance to inject dependencies
   */
  void injectAddressInfoActivity(AddressInfoActivity instance);
}
