/*
 * Builds PermissionsViewModel instances for Dagger. create() captures seven Provider fields once.
 * Each get() then pulls one value from every provider and passes them, in constructor order, to
 * newInstance(), which calls the PermissionsViewModel constructor. The factory holds nothing but
 * these providers, so it can be called repeatedly. Whether the preference use cases and analytics
 * objects are shared between ViewModels depends on how their own providers are scoped, not on this
 * class.
 */
package com.quanorex.android.presentation.screens.permissions;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.domain.common.useCases.preferences.GetMarketingPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetTrackingPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetDeviceVersionPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetMarketingPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetTrackingPreferenceUseCase;
import com.quanorex.android.presentation.utils.MarketingAndTrackingGA4Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionsViewModel_Factory implements Factory<PermissionsViewModel> {
  /**
   * Providers are stored unresolved, so building the factory constructs none of the use cases.
   * Nothing is fetched until get() runs.
   */
  private final Provider<SetMarketingPreferenceUseCase> setMarketingPreferenceUseCaseProvider;

  private final Provider<GetMarketingPreferenceUseCase> getMarketingPreferenceUseCaseProvider;

  private final Provider<SetTrackingPreferenceUseCase> setTrackingPreferenceUseCaseProvider;

  private final Provider<GetTrackingPreferenceUseCase> getTrackingPreferenceUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerInterfaceProvider;

  private final Provider<SetDeviceVersionPreferenceUseCase> setDeviceVersionPreferenceUseCaseProvider;

  private final Provider<MarketingAndTrackingGA4Analytics> marketingAndTrackingGA4AnalyticsProvider;

  /**
   * The constructor is private so the graph goes through create(). It only stores the seven
   * references and checks none of them for null.
   */
  private PermissionsViewModel_Factory(
      Provider<SetMarketingPreferenceUseCase> setMarketingPreferenceUseCaseProvider,
      Provider<GetMarketingPreferenceUseCase> getMarketingPreferenceUseCaseProvider,
      Provider<SetTrackingPreferenceUseCase> setTrackingPreferenceUseCaseProvider,
      Provider<GetTrackingPreferenceUseCase> getTrackingPreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerInterfaceProvider,
      Provider<SetDeviceVersionPreferenceUseCase> setDeviceVersionPreferenceUseCaseProvider,
      Provider<MarketingAndTrackingGA4Analytics> marketingAndTrackingGA4AnalyticsProvider) {
    this.setMarketingPreferenceUseCaseProvider = setMarketingPreferenceUseCaseProvider;
    this.getMarketingPreferenceUseCaseProvider = getMarketingPreferenceUseCaseProvider;
    this.setTrackingPreferenceUseCaseProvider = setTrackingPreferenceUseCaseProvider;
    this.getTrackingPreferenceUseCaseProvider = getTrackingPreferenceUseCaseProvider;
    this.ibAnalyticsManagerInterfaceProvider = ibAnalyticsManagerInterfaceProvider;
    this.setDeviceVersionPreferenceUseCaseProvider = setDeviceVersionPreferenceUseCaseProvider;
    this.marketingAndTrackingGA4AnalyticsProvider = marketingAndTrackingGA4AnalyticsProvider;
  }

  @Override
  public PermissionsViewModel get() {
    // Every call asks each provider for a value again, so each call yields a new
    // PermissionsViewModel. If any provider throws, the exception propagates and no ViewModel is
    // built.
    return newInstance(setMarketingPreferenceUseCaseProvider.get(), getMarketingPreferenceUseCaseProvider.get(), setTrackingPreferenceUseCaseProvider.get(), getTrackingPreferenceUseCaseProvider.get(), ibAnalyticsManagerInterfaceProvider.get(), setDeviceVersionPreferenceUseCaseProvider.get(), marketingAndTrackingGA4AnalyticsProvider.get());
  }

  /**
   * Static entry point the Dagger graph uses to wire the seven providers. It returns a new factory
   * on each call, unlike the key-set factory, which hands out one shared instance.
   */
  public static PermissionsViewModel_Factory create(
      Provider<SetMarketingPreferenceUseCase> setMarketingPreferenceUseCaseProvider,
      Provider<GetMarketingPreferenceUseCase> getMarketingPreferenceUseCaseProvider,
      Provider<SetTrackingPreferenceUseCase> setTrackingPreferenceUseCaseProvider,
      Provider<GetTrackingPreferenceUseCase> getTrackingPreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerInterfaceProvider,
      Provider<SetDeviceVersionPreferenceUseCase> setDeviceVersionPreferenceUseCaseProvider,
      Provider<MarketingAndTrackingGA4Analytics> marketingAndTrackingGA4AnalyticsProvider) {
    return new PermissionsViewModel_Factory(setMarketingPreferenceUseCaseProvider, getMarketingPreferenceUseCaseProvider, setTrackingPreferenceUseCaseProvider, getTrackingPreferenceUseCaseProvider, ibAnalyticsManagerInterfaceProvider, setDeviceVersionPreferenceUseCaseProvider, marketingAndTrackingGA4AnalyticsProvider);
  }

  /**
   * Builds the ViewModel from dependencies that are already resolved, bypassing the providers. If
   * the PermissionsViewModel constructor signature changes, this call and the argument list in
   * get() must change with it.
   */
  public static PermissionsViewModel newInstance(SetMarketingPreferenceUseCase setMarketingPreferenceUseCase,
      GetMarketingPreferenceUseCase getMarketingPreferenceUseCase,
      SetTrackingPreferenceUseCase setTrackingPreferenceUseCase,
      GetTrackingPreferenceUseCase getTrackingPreferenceUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManagerInterface,
      SetDeviceVersionPreferenceUseCase setDeviceVersionPreferenceUseCase,
      MarketingAndTrackingGA4Analytics marketingAndTrackingGA4Analytics) {
    return new PermissionsViewModel(setMarketingPreferenceUseCase, getMarketingPreferenceUseCase, setTrackingPreferenceUseCase, getTrackingPreferenceUseCase, ibAnalyticsManagerInterface, setDeviceVersionPreferenceUseCase, marketingAndTrackingGA4Analytics);
  }
}
