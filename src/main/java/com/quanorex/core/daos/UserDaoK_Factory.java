/*
 * Dagger factory that builds a UserDaoK from an interaction management service and a callback
 * splitter. create stores both providers. Each get resolves them once, in constructor order, and
 * passes the values to newInstance. newInstance calls the UserDaoK constructor directly. The
 * factory keeps no other state and adds no caching of its own.
 */
package com.quanorex.core.daos;

import com.quanorex.core.services.cim.CustomerInteractionManagementService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDaoK_Factory implements Factory<UserDaoK> {
  private final Provider<CustomerInteractionManagementService> customerInteractionManagementServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  /**
   * Private, so create is the only entry point for obtaining this factory.
   */
  private UserDaoK_Factory(
      Provider<CustomerInteractionManagementService> customerInteractionManagementServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    this.customerInteractionManagementServiceProvider = customerInteractionManagementServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
  }

  @Override
  public UserDaoK get() {
    // Calls both providers on every request, so any reuse of the services comes from their
    // bindings, not from this factory.
    return newInstance(customerInteractionManagementServiceProvider.get(), callbackSplitterProvider.get());
  }

  public static UserDaoK_Factory create(
      Provider<CustomerInteractionManagementService> customerInteractionManagementServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    return new UserDaoK_Factory(customerInteractionManagementServiceProvider, callbackSplitterProvider);
  }

  /**
   * Lets callers build a UserDaoK with values they already hold, bypassing the providers.
   */
  public static UserDaoK newInstance(
      CustomerInteractionManagementService customerInteractionManagementService,
      CallbackSplitter callbackSplitter) {
    return new UserDaoK(customerInteractionManagementService, callbackSplitter);
  }
}
