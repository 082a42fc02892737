/*
 * Makes UserPaymentMethodDataSourceImpl available through Dagger by pairing a
 * UserPaymentMethodService with a UserSecurityDataSourceErrorHandler, the same handler type the
 * family account data source receives. create only stores the two providers. On each get() call
 * both are resolved, service first, and handed to newInstance, which constructs and returns a new
 * data source.
 */
package com.quanorex.android.user_data.datasource.paymentmethod;

import com.quanorex.android.user_data.datasource.errorhandler.UserSecurityDataSourceErrorHandler;
import com.quanorex.android.user_data.services.paymentmethods.UserPaymentMethodService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserPaymentMethodDataSourceImpl_Factory implements Factory<UserPaymentMethodDataSourceImpl> {
  private final Provider<UserPaymentMethodService> serviceProvider;

  private final Provider<UserSecurityDataSourceErrorHandler> securityDataSourceErrorHandlerProvider;

  private UserPaymentMethodDataSourceImpl_Factory(
      Provider<UserPaymentMethodService> serviceProvider,
      Provider<UserSecurityDataSourceErrorHandler> securityDataSourceErrorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.securityDataSourceErrorHandlerProvider = securityDataSourceErrorHandlerProvider;
  }

  @Override
  public UserPaymentMethodDataSourceImpl get() {
    // Nothing is cached here, so repeated calls query both providers again and construct another
    // data source each time.
    return newInstance(serviceProvider.get(), securityDataSourceErrorHandlerProvider.get());
  }

  public static UserPaymentMethodDataSourceImpl_Factory create(
      Provider<UserPaymentMethodService> serviceProvider,
      Provider<UserSecurityDataSourceErrorHandler> securityDataSourceErrorHandlerProvider) {
    return new UserPaymentMethodDataSourceImpl_Factory(serviceProvider, securityDataSourceErrorHandlerProvider);
  }

  public static UserPaymentMethodDataSourceImpl newInstance(UserPaymentMethodService service,
      UserSecurityDataSourceErrorHandler securityDataSourceErrorHandler) {
    return new UserPaymentMethodDataSourceImpl(service, securityDataSourceErrorHandler);
  }
}
