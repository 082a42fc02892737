/*
 * Builds SettingsHomeViewModel instances from nine dependencies: six preference and market use
 * cases, an analytics manager, the parameter service and a marketing-and-tracking analytics
 * helper. create captures one provider per dependency; get resolves all nine and calls
 * newInstance, which forwards them unchanged to the view model's constructor. Nothing is kept
 * between calls, so each get builds a separate view model with freshly requested dependencies.
 */
package com.quanorex.android.presentation.screens.settings;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.location.GetBookingMarketsUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetCurrencyPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetMarketingPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetTrackingPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetMarketingPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetTrackingPreferenceUseCase;
import com.quanorex.android.presentation.utils.MarketingAndTrackingGA4Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsHomeViewModel_Factory implements Factory<SettingsHomeViewModel> {
  /**
   * The field named for currencies holds a GetBookingMarketsUseCase provider. It is the first
   * constructor argument, and the currency-preference reader is second.
   */
  private final Provider<GetBookingMarketsUseCase> getCurrenciesUseCaseProvider;

  private final Provider<GetCurrencyPreferenceUseCase> getCurrencyPreferenceProvider;

  /**
   * Marketing and tracking preferences each have a read use case and a write use case. The
   * constructor takes them in this order: marketing get, marketing set, tracking set, then
   * tracking get.
   */
  private final Provider<GetMarketingPreferenceUseCase> getMarketingPreferenceUseCaseProvider;

  private final Provider<SetMarketingPreferenceUseCase> setMarketingPreferenceUseCaseProvider;

  private final Provider<SetTrackingPreferenceUseCase> setTrackingPreferenceUseCaseProvider;

  private final Provider<GetTrackingPreferenceUseCase> getTrackingPreferenceUseCaseProvider;

  /**
   * Two analytics dependencies are kept separate: this general manager interface, and the
   * marketing-and-tracking helper at the end of the list.
   */
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<MarketingAndTrackingGA4Analytics> marketingAndTrackingGA4AnalyticsProvider;

  /**
   * Private, so create is the only entry point. The providers are stored without being invoked, so
   * building the factory has no side effects.
   */
  private SettingsHomeViewModel_Factory(
      Provider<GetBookingMarketsUseCase> getCurrenciesUseCaseProvider,
      Provider<GetCurrencyPreferenceUseCase> getCurrencyPreferenceProvider,
      Provider<GetMarketingPreferenceUseCase> getMarketingPreferenceUseCaseProvider,
      Provider<SetMarketingPreferenceUseCase> setMarketingPreferenceUseCaseProvider,
      Provider<SetTrackingPreferenceUseCase> setTrackingPreferenceUseCaseProvider,
      Provider<GetTrackingPreferenceUseCase> getTrackingPreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<MarketingAndTrackingGA4Analytics> marketingAndTrackingGA4AnalyticsProvider) {
    this.getCurrenciesUseCaseProvider = getCurrenciesUseCaseProvider;
    this.getCurrencyPreferenceProvider = getCurrencyPreferenceProvider;
    this.getMarketingPreferenceUseCaseProvider = getMarketingPreferenceUseCaseProvider;
    this.setMarketingPreferenceUseCaseProvider = setMarketingPreferenceUseCaseProvider;
    this.setTrackingPreferenceUseCaseProvider = setTrackingPreferenceUseCaseProvider;
    this.getTrackingPreferenceUseCaseProvider = getTrackingPreferenceUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.marketingAndTrackingGA4AnalyticsProvider = marketingAndTrackingGA4AnalyticsProvider;
  }

  @Override
  public SettingsHomeViewModel get() {
    // Providers are called left to right in constructor order. If, for example, the sixth provider
    // throws, the first five values have already been requested and are discarded.
    return newInstance(getCurrenciesUseCaseProvider.get(), getCurrencyPreferenceProvider.get(), getMarketingPreferenceUseCaseProvider.get(), setMarketingPreferenceUseCaseProvider.get(), setTrackingPreferenceUseCaseProvider.get(), getTrackingPreferenceUseCaseProvider.get(), ibAnalyticsManagerProvider.get(), parameterServiceProvider.get(), marketingAndTrackingGA4AnalyticsProvider.get());
  }

  /**
   * Returns a new factory on each call; a caller that wants one shared factory must keep the
   * result.
   */
  public static SettingsHomeViewModel_Factory create(
      Provider<GetBookingMarketsUseCase> getCurrenciesUseCaseProvider,
      Provider<GetCurrencyPreferenceUseCase> getCurrencyPreferenceProvider,
      Provider<GetMarketingPreferenceUseCase> getMarketingPreferenceUseCaseProvider,
      Provider<SetMarketingPreferenceUseCase> setMarketingPreferenceUseCaseProvider,
      Provider<SetTrackingPreferenceUseCase> setTrackingPreferenceUseCaseProvider,
      Provider<GetTrackingPreferenceUseCase> getTrackingPreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<MarketingAndTrackingGA4Analytics> marketingAndTrackingGA4AnalyticsProvider) {
    return new SettingsHomeViewModel_Factory(getCurrenciesUseCaseProvider, getCurrencyPreferenceProvider, getMarketingPreferenceUseCaseProvider, setMarketingPreferenceUseCaseProvider, setTrackingPreferenceUseCaseProvider, getTrackingPreferenceUseCaseProvider, ibAnalyticsManagerProvider, parameterServiceProvider, marketingAndTrackingGA4AnalyticsProvider);
  }

  /**
   * Forwards its nine arguments to the constructor in the same order without checks, so it can
   * build a view model from hand-made dependencies.
   */
  public static SettingsHomeViewModel newInstance(GetBookingMarketsUseCase getCurrenciesUseCase,
      GetCurrencyPreferenceUseCase getCurrencyPreference,
      GetMarketingPreferenceUseCase getMarketingPreferenceUseCase,
      SetMarketingPreferenceUseCase setMarketingPreferenceUseCase,
      SetTrackingPreferenceUseCase setTrackingPreferenceUseCase,
      GetTrackingPreferenceUseCase getTrackingPreferenceUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManager, ParameterService parameterService,
      MarketingAndTrackingGA4Analytics marketingAndTrackingGA4Analytics) {
    return new SettingsHomeViewModel(getCurrenciesUseCase, getCurrencyPreference, getMarketingPreferenceUseCase, setMarketingPreferenceUseCase, setTrackingPreferenceUseCase, getTrackingPreferenceUseCase, ibAnalyticsManager, parameterService, marketingAndTrackingGA4Analytics);
  }
}
