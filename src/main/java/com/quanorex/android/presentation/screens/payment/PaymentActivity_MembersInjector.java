/*
 * Fills six fields of an existing PaymentActivity with dependencies taken from providers. create()
 * wraps the six providers in an injector, and injectMembers() asks each provider once and hands
 * the value to a matching static setter that writes the activity's field directly. The static
 * setters can also be called on their own to set a single field. Only fields are written: the
 * activity must already exist, and none of its methods are called here.
 */
package com.quanorex.android.presentation.screens.payment;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.features.payment.navigation.PaymentNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<Payment3DSHelper> payment3DSHelperProvider;

  private final Provider<PaymentNavigator> paymentNavigatorProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * The constructor is private, so instances come only from create(), which passes the providers
   * through in the same order.
   */
  private PaymentActivity_MembersInjector(Provider<Payment3DSHelper> payment3DSHelperProvider,
      Provider<PaymentNavigator> paymentNavigatorProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ParameterService> parameterServiceProvider) {
    this.payment3DSHelperProvider = payment3DSHelperProvider;
    this.paymentNavigatorProvider = paymentNavigatorProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.parameterServiceProvider = parameterServiceProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers().
   */
  public static MembersInjector<PaymentActivity> create(
      Provider<Payment3DSHelper> payment3DSHelperProvider,
      Provider<PaymentNavigator> paymentNavigatorProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ParameterService> parameterServiceProvider) {
    return new PaymentActivity_MembersInjector(payment3DSHelperProvider, paymentNavigatorProvider, remoteConfigurationProvider, analyticsManagerProvider, connectionManagerProvider, parameterServiceProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // Fields are set in a fixed order, helper first and parameter service last, with one get() per
    // provider per call. Injecting twice therefore asks every provider again and overwrites the
    // earlier values. If a provider throws, the fields before it stay set and those after it stay
    // untouched.
    injectPayment3DSHelper(instance, payment3DSHelperProvider.get());
    injectPaymentNavigator(instance, paymentNavigatorProvider.get());
    injectRemoteConfiguration(instance, remoteConfigurationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectParameterService(instance, parameterServiceProvider.get());
  }

  public static void injectPayment3DSHelper(PaymentActivity instance,
      Payment3DSHelper payment3DSHelper) {
    // Writing the field directly needs it to be non-private and visible from this package. Making
    // the activity's field private would stop this setter from compiling, and the same holds for
    // the other five setters.
    instance.payment3DSHelper = payment3DSHelper;
  }

  public static void injectPaymentNavigator(PaymentActivity instance,
      PaymentNavigator paymentNavigator) {
    instance.paymentNavigator = paymentNavigator;
  }

  public static void injectRemoteConfiguration(PaymentActivity instance,
      RemoteConfiguration remoteConfiguration) {
    instance.remoteConfiguration = remoteConfiguration;
  }

  public static void injectAnalyticsManager(PaymentActivity instance,
      IBAnalyticsManagerInterface analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConnectionManager(PaymentActivity instance,
      IConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectParameterService(PaymentActivity instance,
      ParameterService parameterService) {
    instance.parameterService = parameterService;
  }
}
