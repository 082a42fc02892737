/*
 * Builds TravelPreferencesViewModel instances for Dagger from five providers: analytics, the get
 * and save travel-preference use cases, the destinations use case and remote configuration. create
 * stores the providers through the private constructor, get resolves each provider and passes the
 * results to newInstance, and newInstance calls the view model constructor. Nothing is cached in
 * this class, so every get produces a fresh view model with freshly resolved dependencies.
 */
package com.quanorex.android.features.user.features.travelpreferences;

import com.quanorex.android.domain.common.useCases.location.GetDestinationsUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.user.travelpreferences.usecase.GetTravelPreferencesUseCase;
import com.quanorex.android.domain.user.travelpreferences.usecase.SaveTravelPreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TravelPreferencesViewModel_Factory implements Factory<TravelPreferencesViewModel> {
  private final Provider<TravelPreferencesAnalytics> analyticsProvider;

  private final Provider<GetTravelPreferencesUseCase> getTravelPreferencesUseCaseProvider;

  private final Provider<SaveTravelPreferencesUseCase> saveTravelPreferencesUseCaseProvider;

  private final Provider<GetDestinationsUseCase> getDestinationsUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private TravelPreferencesViewModel_Factory(
      Provider<TravelPreferencesAnalytics> analyticsProvider,
      Provider<GetTravelPreferencesUseCase> getTravelPreferencesUseCaseProvider,
      Provider<SaveTravelPreferencesUseCase> saveTravelPreferencesUseCaseProvider,
      Provider<GetDestinationsUseCase> getDestinationsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.analyticsProvider = analyticsProvider;
    this.getTravelPreferencesUseCaseProvider = getTravelPreferencesUseCaseProvider;
    this.saveTravelPreferencesUseCaseProvider = saveTravelPreferencesUseCaseProvider;
    this.getDestinationsUseCaseProvider = getDestinationsUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public TravelPreferencesViewModel get() {
    // Providers are resolved left to right in constructor parameter order; if one throws, the
    // later ones are not asked and no view model is created.
    return newInstance(analyticsProvider.get(), getTravelPreferencesUseCaseProvider.get(), saveTravelPreferencesUseCaseProvider.get(), getDestinationsUseCaseProvider.get(), remoteConfigurationProvider.get());
  }

  public static TravelPreferencesViewModel_Factory create(
      Provider<TravelPreferencesAnalytics> analyticsProvider,
      Provider<GetTravelPreferencesUseCase> getTravelPreferencesUseCaseProvider,
      Provider<SaveTravelPreferencesUseCase> saveTravelPreferencesUseCaseProvider,
      Provider<GetDestinationsUseCase> getDestinationsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    // All five provider types differ, so the compiler catches a reordering here; the order must
    // still match the private constructor's parameter list.
    return new TravelPreferencesViewModel_Factory(analyticsProvider, getTravelPreferencesUseCaseProvider, saveTravelPreferencesUseCaseProvider, getDestinationsUseCaseProvider, remoteConfigurationProvider);
  }

  public static TravelPreferencesViewModel newInstance(
      TravelPreferencesAnalytics analytics,
      GetTravelPreferencesUseCase getTravelPreferencesUseCase,
      SaveTravelPreferencesUseCase saveTravelPreferencesUseCase,
      GetDestinationsUseCase getDestinationsUseCase, RemoteConfiguration remoteConfiguration) {
    // The argument order follows TravelPreferencesViewModel's constructor; changing that
    // constructor means updating this method, create, the fields, the private constructor and get
    // together.
    return new TravelPreferencesViewModel(analytics, getTravelPreferencesUseCase, saveTravelPreferencesUseCase, getDestinationsUseCase, remoteConfiguration);
  }
}
