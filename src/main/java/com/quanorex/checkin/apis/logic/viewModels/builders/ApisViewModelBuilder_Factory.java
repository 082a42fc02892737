/*
 * Dagger factory that produces an ApisViewModelBuilder from four dependencies: the navigation and
 * field-group builders, the passenger validator and the localization helper. It holds a Provider
 * for each dependency, and on every get() it asks each Provider for a value and hands the results
 * to newInstance. Whether those dependencies are shared between builders therefore depends on how
 * the providers are scoped. create wraps a set of providers in a new factory, while newInstance
 * constructs directly from ready values.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.apis.logic.validators.PassengerApisValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApisViewModelBuilder_Factory implements Factory<ApisViewModelBuilder> {
  private final Provider<PassengerNavigationViewModelBuilder> passengerNavigationViewModelBuilderProvider;

  private final Provider<PassengerFieldsViewModelBuilder> passengerFieldsViewModelBuilderProvider;

  private final Provider<PassengerApisValidator> passengerApisValidatorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public ApisViewModelBuilder_Factory(
      Provider<PassengerNavigationViewModelBuilder>
          passengerNavigationViewModelBuilderProvider,
      Provider<PassengerFieldsViewModelBuilder> passengerFieldsViewModelBuilderProvider,
      Provider<PassengerApisValidator> passengerApisValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.passengerNavigationViewModelBuilderProvider =
        passengerNavigationViewModelBuilderProvider;
    this.passengerFieldsViewModelBuilderProvider = passengerFieldsViewModelBuilderProvider;
    this.passengerApisValidatorProvider = passengerApisValidatorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Resolves the providers in constructor order on each call and returns a new
   * ApisViewModelBuilder; no result is cached.
   */
  @Override
  public ApisViewModelBuilder get() {
    return newInstance(
        passengerNavigationViewModelBuilderProvider.get(),
        passengerFieldsViewModelBuilderProvider.get(),
        passengerApisValidatorProvider.get(),
        localizationUtilsProvider.get());
  }

  public static ApisViewModelBuilder_Factory create(
      Provider<PassengerNavigationViewModelBuilder>
          passengerNavigationViewModelBuilderProvider,
      Provider<PassengerFieldsViewModelBuilder> passengerFieldsViewModelBuilderProvider,
      Provider<PassengerApisValidator> passengerApisValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new ApisViewModelBuilder_Factory(
        passengerNavigationViewModelBuilderProvider,
        passengerFieldsViewModelBuilderProvider,
        passengerApisValidatorProvider,
        localizationUtilsProvider);
  }

  /**
   * Builds the object from concrete values with no Provider involved; the argument order must
   * match the ApisViewModelBuilder constructor.
   */
  public static ApisViewModelBuilder newInstance(
      PassengerNavigationViewModelBuilder passengerNavigationViewModelBuilder,
      PassengerFieldsViewModelBuilder passengerFieldsViewModelBuilder,
      PassengerApisValidator passengerApisValidator,
      LocalizationUtils localizationUtils) {
    return new ApisViewModelBuilder(
        passengerNavigationViewModelBuilder,
        passengerFieldsViewModelBuilder,
        passengerApisValidator,
        localizationUtils);
  }
}
