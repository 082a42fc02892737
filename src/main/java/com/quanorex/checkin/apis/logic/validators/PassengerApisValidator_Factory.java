/*
 * Supplies PassengerApisValidator objects to Dagger by pulling one instance from each of four
 * validator providers and passing them, in constructor order, to newInstance. create builds the
 * factory from the providers, and newInstance lets a caller construct the validator directly from
 * parts it already holds.
 */
package com.quanorex.checkin.apis.logic.validators;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerApisValidator_Factory implements Factory<PassengerApisValidator> {
  /**
   * One provider per PassengerApisValidator constructor argument, kept in the same order the
   * constructor takes them.
   */
  private final Provider<ApiBasicInfoValidator> apiBasicInfoValidatorProvider;

  private final Provider<ApiDocumentValidator> apiDocumentValidatorProvider;

  private final Provider<ApiAddressValidator> apiAddressValidatorProvider;

  private final Provider<ApiEmergencyContactValidator> apiEmergencyContactValidatorProvider;

  public PassengerApisValidator_Factory(
      Provider<ApiBasicInfoValidator> apiBasicInfoValidatorProvider,
      Provider<ApiDocumentValidator> apiDocumentValidatorProvider,
      Provider<ApiAddressValidator> apiAddressValidatorProvider,
      Provider<ApiEmergencyContactValidator> apiEmergencyContactValidatorProvider) {
    this.apiBasicInfoValidatorProvider = apiBasicInfoValidatorProvider;
    this.apiDocumentValidatorProvider = apiDocumentValidatorProvider;
    this.apiAddressValidatorProvider = apiAddressValidatorProvider;
    this.apiEmergencyContactValidatorProvider = apiEmergencyContactValidatorProvider;
  }

  @Override
  public PassengerApisValidator get() {
    // Every call asks all four providers again, so each sub-validator may be a fresh object or a
    // shared one, depending on its provider.
    return newInstance(
        apiBasicInfoValidatorProvider.get(),
        apiDocumentValidatorProvider.get(),
        apiAddressValidatorProvider.get(),
        apiEmergencyContactValidatorProvider.get());
  }

  public static PassengerApisValidator_Factory create(
      Provider<ApiBasicInfoValidator> apiBasicInfoValidatorProvider,
      Provider<ApiDocumentValidator> apiDocumentValidatorProvider,
      Provider<ApiAddressValidator> apiAddressValidatorProvider,
      Provider<ApiEmergencyContactValidator> apiEmergencyContactValidatorProvider) {
    return new PassengerApisValidator_Factory(
        apiBasicInfoValidatorProvider,
        apiDocumentValidatorProvider,
        apiAddressValidatorProvider,
        apiEmergencyContactValidatorProvider);
  }

  /**
   * Arguments are passed straight through; the four parameter types all differ, so a mix-up in
   * order here would not compile.
   */
  public static PassengerApisValidator newInstance(
      ApiBasicInfoValidator apiBasicInfoValidator,
      ApiDocumentValidator apiDocumentValidator,
      ApiAddressValidator apiAddressValidator,
      ApiEmergencyContactValidator apiEmergencyContactValidator) {
    return new PassengerApisValidator(
        apiBasicInfoValidator,
        apiDocumentValidator,
        apiAddressValidator,
        apiEmergencyContactValidator);
  }
}
