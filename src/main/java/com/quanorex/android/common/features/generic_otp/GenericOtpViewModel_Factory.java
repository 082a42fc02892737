/*
 * Builds GenericOtpViewModel instances for Dagger from two providers, one for GenericOtpAnalytics
 * and one for a CountDownInterface. create stores both providers without calling them; each get
 * call then pulls one value from each and passes them to newInstance in that order.
 */
package com.quanorex.android.common.features.generic_otp;

import com.example.common.features.generic_otp.GenericOtpAnalytics;
import com.quanorex.android.common.common.utils.timer.CountDownInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GenericOtpViewModel_Factory implements Factory<GenericOtpViewModel> {
  private final Provider<GenericOtpAnalytics> analyticsProvider;

  /**
   * Typed as the CountDownInterface abstraction, so the view model gets whichever implementation
   * the graph binds to that type.
   */
  private final Provider<CountDownInterface> multiCountDownManagerProvider;

  private GenericOtpViewModel_Factory(Provider<GenericOtpAnalytics> analyticsProvider,
      Provider<CountDownInterface> multiCountDownManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.multiCountDownManagerProvider = multiCountDownManagerProvider;
  }

  @Override
  public GenericOtpViewModel get() {
    return newInstance(analyticsProvider.get(), multiCountDownManagerProvider.get());
  }

  public static GenericOtpViewModel_Factory create(
      Provider<GenericOtpAnalytics> analyticsProvider,
      Provider<CountDownInterface> multiCountDownManagerProvider) {
    return new GenericOtpViewModel_Factory(analyticsProvider, multiCountDownManagerProvider);
  }

  public static GenericOtpViewModel newInstance(GenericOtpAnalytics analytics,
      CountDownInterface multiCountDownManager) {
    return new GenericOtpViewModel(analytics, multiCountDownManager);
  }
}
