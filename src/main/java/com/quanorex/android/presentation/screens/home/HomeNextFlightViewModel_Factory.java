/*
 * Builds HomeNextFlightViewModel objects for Dagger from six providers covering next-flight
 * lookup, baggage tracking, two flight-info cache use cases, remote configuration and analytics.
 * create stores the providers, and each get() resolves all six and hands them to newInstance,
 * which calls the view model constructor. The factory keeps only these final provider references,
 * so it holds no other state and can serve any number of requests.
 */
package com.quanorex.android.presentation.screens.home;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.domain.common.useCases.baggageTracking.GetBaggageTrackingInfoUseCase;
import com.quanorex.android.domain.common.useCases.home.GetHomeNextFlightInfoUseCase;
import com.quanorex.android.domain.common.useCases.preferences.IsFlightInfoSavedInCacheUseCase;
import com.quanorex.android.domain.common.useCases.preferences.RemoveFlightInfoDataFromCache;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeNextFlightViewModel_Factory implements Factory<HomeNextFlightViewModel> {
  private final Provider<GetHomeNextFlightInfoUseCase> getHomeNextFlightInfoUseCaseProvider;

  private final Provider<GetBaggageTrackingInfoUseCase> getBaggageTrackingInfoUseCaseProvider;

  private final Provider<IsFlightInfoSavedInCacheUseCase> isFlightInfoSavedInCacheUseCaseProvider;

  private final Provider<RemoveFlightInfoDataFromCache> removeFlightInfoDataFromCacheProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  /**
   * Private, so callers go through create, and no provider is resolved at this point; a provider
   * that throws only does so when get() runs.
   */
  private HomeNextFlightViewModel_Factory(
      Provider<GetHomeNextFlightInfoUseCase> getHomeNextFlightInfoUseCaseProvider,
      Provider<GetBaggageTrackingInfoUseCase> getBaggageTrackingInfoUseCaseProvider,
      Provider<IsFlightInfoSavedInCacheUseCase> isFlightInfoSavedInCacheUseCaseProvider,
      Provider<RemoveFlightInfoDataFromCache> removeFlightInfoDataFromCacheProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.getHomeNextFlightInfoUseCaseProvider = getHomeNextFlightInfoUseCaseProvider;
    this.getBaggageTrackingInfoUseCaseProvider = getBaggageTrackingInfoUseCaseProvider;
    this.isFlightInfoSavedInCacheUseCaseProvider = isFlightInfoSavedInCacheUseCaseProvider;
    this.removeFlightInfoDataFromCacheProvider = removeFlightInfoDataFromCacheProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public HomeNextFlightViewModel get() {
    // Providers are resolved in the order the constructor expects them. If one throws, the later
    // ones are not asked and no view model is built; otherwise each call yields a new
    // HomeNextFlightViewModel.
    return newInstance(getHomeNextFlightInfoUseCaseProvider.get(), getBaggageTrackingInfoUseCaseProvider.get(), isFlightInfoSavedInCacheUseCaseProvider.get(), removeFlightInfoDataFromCacheProvider.get(), remoteConfigurationProvider.get(), ibAnalyticsManagerProvider.get());
  }

  /**
   * Arguments must be passed in the same order as the fields. The two cache use cases have
   * distinct types, so the compiler catches a swap, but a null provider is stored as is and fails
   * only when get() calls it.
   */
  public static HomeNextFlightViewModel_Factory create(
      Provider<GetHomeNextFlightInfoUseCase> getHomeNextFlightInfoUseCaseProvider,
      Provider<GetBaggageTrackingInfoUseCase> getBaggageTrackingInfoUseCaseProvider,
      Provider<IsFlightInfoSavedInCacheUseCase> isFlightInfoSavedInCacheUseCaseProvider,
      Provider<RemoveFlightInfoDataFromCache> removeFlightInfoDataFromCacheProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new HomeNextFlightViewModel_Factory(getHomeNextFlightInfoUseCaseProvider, getBaggageTrackingInfoUseCaseProvider, isFlightInfoSavedInCacheUseCaseProvider, removeFlightInfoDataFromCacheProvider, remoteConfigurationProvider, ibAnalyticsManagerProvider);
  }

  /**
   * Direct construction path without providers, for code that already holds all six dependencies;
   * the argument order mirrors get().
   */
  public static HomeNextFlightViewModel newInstance(
      GetHomeNextFlightInfoUseCase getHomeNextFlightInfoUseCase,
      GetBaggageTrackingInfoUseCase getBaggageTrackingInfoUseCase,
      IsFlightInfoSavedInCacheUseCase isFlightInfoSavedInCacheUseCase,
      RemoveFlightInfoDataFromCache removeFlightInfoDataFromCache,
      RemoteConfiguration remoteConfiguration, IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new HomeNextFlightViewModel(getHomeNextFlightInfoUseCase, getBaggageTrackingInfoUseCase, isFlightInfoSavedInCacheUseCase, removeFlightInfoDataFromCache, remoteConfiguration, ibAnalyticsManager);
  }
}
