/*
 * Supplies CustomerContactPhonesViewModelBuilder instances from a single UserState provider. Each
 * get() reads the provider and constructs a new builder through newInstance.
 */
package com.quanorex.user.customercontactphones.logic.viewmodel;

import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerContactPhonesViewModelBuilder_Factory implements Factory<CustomerContactPhonesViewModelBuilder> {
  private final Provider<UserState> userStateProvider;

  private CustomerContactPhonesViewModelBuilder_Factory(Provider<UserState> userStateProvider) {
    this.userStateProvider = userStateProvider;
  }

  @Override
  public CustomerContactPhonesViewModelBuilder get() {
    return newInstance(userStateProvider.get());
  }

  public static CustomerContactPhonesViewModelBuilder_Factory create(
      Provider<UserState> userStateProvider) {
    return new CustomerContactPhonesViewModelBuilder_Factory(userStateProvider);
  }

  /**
   * Usable without a provider by callers that already hold a UserState. It does no caching, so
   * every call creates a new builder.
   */
  public static CustomerContactPhonesViewModelBuilder newInstance(UserState userState) {
    return new CustomerContactPhonesViewModelBuilder(userState);
  }
}
