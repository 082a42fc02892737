/*
 * Supplies FavoritesViewModelBuilder objects to a Dagger graph from three stored providers. create
 * wraps the providers in a factory, and each get call takes one value from each provider and
 * forwards them to newInstance, which calls the builder constructor. Nothing else is kept, so
 * every get returns a new builder.
 */
package com.quanorex.flightStatus.favorites.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.flightStatus.common.logic.FlightStatusState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoritesViewModelBuilder_Factory implements Factory<FavoritesViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<FlightStatusState> flightStatusStateProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private FavoritesViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public FavoritesViewModelBuilder get() {
    // Providers are read in constructor order, once each per call; an exception from any of them
    // stops construction and propagates to the caller.
    return newInstance(localizationUtilsProvider.get(), flightStatusStateProvider.get(), dateUtilsProvider.get());
  }

  public static FavoritesViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new FavoritesViewModelBuilder_Factory(localizationUtilsProvider, flightStatusStateProvider, dateUtilsProvider);
  }

  /**
   * Also usable on its own to build a builder from dependencies already in hand, with no providers
   * involved.
   */
  public static FavoritesViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      FlightStatusState flightStatusState, DateUtils dateUtils) {
    return new FavoritesViewModelBuilder(localizationUtils, flightStatusState, dateUtils);
  }
}
