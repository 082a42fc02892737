/*
 * Builds CustomerContactPhonesPresenter objects for Dagger. The factory holds providers for the
 * view-model builder and the user state. Every get() asks each provider for a value and passes
 * both to newInstance, which always calls the constructor, so this class never hands out the same
 * presenter twice.
 */
package com.quanorex.user.customercontactphones.logic;

import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.customercontactphones.logic.viewmodel.CustomerContactPhonesViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerContactPhonesPresenter_Factory implements Factory<CustomerContactPhonesPresenter> {
  private final Provider<CustomerContactPhonesViewModelBuilder> customerContactPhonesViewModelBuilderProvider;

  private final Provider<UserState> userStateProvider;

  private CustomerContactPhonesPresenter_Factory(
      Provider<CustomerContactPhonesViewModelBuilder> customerContactPhonesViewModelBuilderProvider,
      Provider<UserState> userStateProvider) {
    this.customerContactPhonesViewModelBuilderProvider = customerContactPhonesViewModelBuilderProvider;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public CustomerContactPhonesPresenter get() {
    // Arguments are fetched left to right, the builder first. Whether this UserState is the same
    // object the builder received depends on how the UserState provider is bound, not on this
    // class.
    return newInstance(customerContactPhonesViewModelBuilderProvider.get(), userStateProvider.get());
  }

  public static CustomerContactPhonesPresenter_Factory create(
      Provider<CustomerContactPhonesViewModelBuilder> customerContactPhonesViewModelBuilderProvider,
      Provider<UserState> userStateProvider) {
    return new CustomerContactPhonesPresenter_Factory(customerContactPhonesViewModelBuilderProvider, userStateProvider);
  }

  public static CustomerContactPhonesPresenter newInstance(
      CustomerContactPhonesViewModelBuilder customerContactPhonesViewModelBuilder,
      UserState userState) {
    return new CustomerContactPhonesPresenter(customerContactPhonesViewModelBuilder, userState);
  }
}
