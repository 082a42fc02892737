/*
 * Builds a Payment3DSHelper from providers of a payment navigator, encoding utilities and an
 * analytics manager. create() stores the providers, and get() asks each one once and passes the
 * values to newInstance, giving a new helper on every call.
 */
package com.quanorex.android.presentation.screens.payment;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.android.features.payment.navigation.PaymentNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The provider fields are final and set once in the private constructor, so a factory keeps the
 * same three providers for its whole life.
 */
public final class Payment3DSHelper_Factory implements Factory<Payment3DSHelper> {
  private final Provider<PaymentNavigator> navigatorProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<IBAnalyticsManagerInterface> iBAnalyticsManagerProvider;

  private Payment3DSHelper_Factory(Provider<PaymentNavigator> navigatorProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<IBAnalyticsManagerInterface> iBAnalyticsManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public Payment3DSHelper get() {
    // Values are fetched in navigator, encoding, analytics order to match the helper's
    // constructor. A provider that throws ends the call before the helper is constructed.
    return newInstance(navigatorProvider.get(), encodingUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static Payment3DSHelper_Factory create(Provider<PaymentNavigator> navigatorProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<IBAnalyticsManagerInterface> iBAnalyticsManagerProvider) {
    return new Payment3DSHelper_Factory(navigatorProvider, encodingUtilsProvider, iBAnalyticsManagerProvider);
  }

  public static Payment3DSHelper newInstance(PaymentNavigator navigator,
      EncodingUtils encodingUtils, IBAnalyticsManagerInterface iBAnalyticsManager) {
    return new Payment3DSHelper(navigator, encodingUtils, iBAnalyticsManager);
  }
}
