/*
 * Builds MarketingAndTrackingGA4Analytics from three providers: the marketing-preference use case,
 * the tracking-preference use case and the analytics manager. create stores the providers, and
 * each get reads all three in that order and hands them to newInstance, which calls the
 * constructor. Nothing is cached, so repeated get calls produce separate objects.
 */
package com.quanorex.android.presentation.utils;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.domain.common.useCases.preferences.GetMarketingPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetTrackingPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketingAndTrackingGA4Analytics_Factory implements Factory<MarketingAndTrackingGA4Analytics> {
  private final Provider<GetMarketingPreferenceUseCase> getMarketingPreferenceUseCaseProvider;

  private final Provider<GetTrackingPreferenceUseCase> getTrackingPreferenceUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerInterfaceProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private MarketingAndTrackingGA4Analytics_Factory(
      Provider<GetMarketingPreferenceUseCase> getMarketingPreferenceUseCaseProvider,
      Provider<GetTrackingPreferenceUseCase> getTrackingPreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerInterfaceProvider) {
    this.getMarketingPreferenceUseCaseProvider = getMarketingPreferenceUseCaseProvider;
    this.getTrackingPreferenceUseCaseProvider = getTrackingPreferenceUseCaseProvider;
    this.ibAnalyticsManagerInterfaceProvider = ibAnalyticsManagerInterfaceProvider;
  }

  @Override
  public MarketingAndTrackingGA4Analytics get() {
    // Each provider is asked once per call, in the constructor's parameter order; a provider that
    // throws aborts the build before any later provider is read.
    return newInstance(getMarketingPreferenceUseCaseProvider.get(), getTrackingPreferenceUseCaseProvider.get(), ibAnalyticsManagerInterfaceProvider.get());
  }

  public static MarketingAndTrackingGA4Analytics_Factory create(
      Provider<GetMarketingPreferenceUseCase> getMarketingPreferenceUseCaseProvider,
      Provider<GetTrackingPreferenceUseCase> getTrackingPreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerInterfaceProvider) {
    return new MarketingAndTrackingGA4Analytics_Factory(getMarketingPreferenceUseCaseProvider, getTrackingPreferenceUseCaseProvider, ibAnalyticsManagerInterfaceProvider);
  }

  /**
   * Lets a caller that already has the three values resolved build the object without providers.
   */
  public static MarketingAndTrackingGA4Analytics newInstance(
      GetMarketingPreferenceUseCase getMarketingPreferenceUseCase,
      GetTrackingPreferenceUseCase getTrackingPreferenceUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManagerInterface) {
    return new MarketingAndTrackingGA4Analytics(getMarketingPreferenceUseCase, getTrackingPreferenceUseCase, ibAnalyticsManagerInterface);
  }
}
