/*
 * Builds SelectedPassengerViewModelBuilder objects for Dagger from a PassengerTypeMapper provider
 * and a LocalizationUtils provider. create stores both. Each get reads them, mapper first, and
 * hands them to newInstance, which constructs the builder. Results from this factory can feed
 * BookingSearchViewModelBuilder_Factory, which takes a SelectedPassengerViewModelBuilder provider.
 */
package com.quanorex.booking.search.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.PassengerTypeMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectedPassengerViewModelBuilder_Factory
    implements
        Factory<SelectedPassengerViewModelBuilder> {
  private final Provider<PassengerTypeMapper> passengerTypeMapperProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private constructor; create is the public way in, and it only stores the two providers for
   * later use.
   */
  private SelectedPassengerViewModelBuilder_Factory(
      Provider<PassengerTypeMapper> passengerTypeMapperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.passengerTypeMapperProvider = passengerTypeMapperProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public SelectedPassengerViewModelBuilder get() {
    // Resolves both dependencies on every call and builds a new builder, so nothing is kept
    // between calls.
    return newInstance(passengerTypeMapperProvider.get(), localizationUtilsProvider.get());
  }

  public static SelectedPassengerViewModelBuilder_Factory create(
      Provider<PassengerTypeMapper> passengerTypeMapperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new SelectedPassengerViewModelBuilder_Factory(
        passengerTypeMapperProvider, localizationUtilsProvider);
  }

  /**
   * Takes ready objects rather than providers, so a builder can be made outside the graph in the
   * same way get makes one.
   */
  public static SelectedPassengerViewModelBuilder newInstance(
      PassengerTypeMapper passengerTypeMapper, LocalizationUtils localizationUtils) {
    return new SelectedPassengerViewModelBuilder(passengerTypeMapper, localizationUtils);
  }
}
