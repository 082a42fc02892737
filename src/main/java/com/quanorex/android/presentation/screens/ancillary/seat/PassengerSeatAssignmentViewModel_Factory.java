/*
 * Supplies PassengerSeatAssignmentViewModel instances to Dagger. It holds one Provider for each of
 * the three constructor dependencies, and each get() resolves all three and passes them to the
 * ViewModel constructor through newInstance.
 */
package com.quanorex.android.presentation.screens.ancillary.seat;

import com.quanorex.android.common.storage.ParameterService;
import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerSeatAssignmentViewModel_Factory implements Factory<PassengerSeatAssignmentViewModel> {
  /**
   * The factory keeps providers rather than resolved values, so each dependency is looked up on
   * every get(). The constructor only stores them, so nothing is resolved when the factory itself
   * is built.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<PassengerSeatAssignmentCalculations> calculationsProvider;

  public PassengerSeatAssignmentViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<PassengerSeatAssignmentCalculations> calculationsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.calculationsProvider = calculationsProvider;
  }

  /**
   * Each call builds a new ViewModel. The providers are queried left to right: parameter service,
   * then localization, then calculations.
   */
  @Override
  public PassengerSeatAssignmentViewModel get() {
    return newInstance(parameterServiceProvider.get(), localizationUtilsProvider.get(), calculationsProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching, so each call returns a separate factory.
   */
  public static PassengerSeatAssignmentViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<PassengerSeatAssignmentCalculations> calculationsProvider) {
    return new PassengerSeatAssignmentViewModel_Factory(parameterServiceProvider, localizationUtilsProvider, calculationsProvider);
  }

  /**
   * Builds the ViewModel from values the caller already holds, bypassing the providers. get() also
   * goes through here, so both paths share one construction call.
   */
  public static PassengerSeatAssignmentViewModel newInstance(ParameterService parameterService,
      LocalizationUtils localizationUtils, PassengerSeatAssignmentCalculations calculations) {
    return new PassengerSeatAssignmentViewModel(parameterService, localizationUtils, calculations);
  }
}
