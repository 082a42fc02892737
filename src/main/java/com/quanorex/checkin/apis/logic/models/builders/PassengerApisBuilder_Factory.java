/*
 * Dagger factory for PassengerApisBuilder, which needs a basic-info builder, an
 * identification-documents builder and an address builder. create stores one provider for each.
 * get pulls a value from all three providers on every call and passes them to newInstance, which
 * calls the PassengerApisBuilder constructor. newInstance can also be called with ready-made
 * builders.
 */
package com.quanorex.checkin.apis.logic.models.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerApisBuilder_Factory implements Factory<PassengerApisBuilder> {
  private final Provider<ApiBasicInfoBuilder> apiBasicInfoBuilderProvider;

  private final Provider<IdentificationDocumentsBuilder> identificationDocumentsBuilderProvider;

  private final Provider<ApiAddressBuilder> apiAddressBuilderProvider;

  public PassengerApisBuilder_Factory(
      Provider<ApiBasicInfoBuilder> apiBasicInfoBuilderProvider,
      Provider<IdentificationDocumentsBuilder> identificationDocumentsBuilderProvider,
      Provider<ApiAddressBuilder> apiAddressBuilderProvider) {
    this.apiBasicInfoBuilderProvider = apiBasicInfoBuilderProvider;
    this.identificationDocumentsBuilderProvider = identificationDocumentsBuilderProvider;
    this.apiAddressBuilderProvider = apiAddressBuilderProvider;
  }

  @Override
  public PassengerApisBuilder get() {
    // The providers are queried in constructor-parameter order: basic info, identification
    // documents, then address. Whether each returns a shared or a new builder depends on the
    // provider passed to create.
    return newInstance(
        apiBasicInfoBuilderProvider.get(),
        identificationDocumentsBuilderProvider.get(),
        apiAddressBuilderProvider.get());
  }

  /**
   * This only wraps the three providers, and no builder is created until get is called.
   */
  public static PassengerApisBuilder_Factory create(
      Provider<ApiBasicInfoBuilder> apiBasicInfoBuilderProvider,
      Provider<IdentificationDocumentsBuilder> identificationDocumentsBuilderProvider,
      Provider<ApiAddressBuilder> apiAddressBuilderProvider) {
    return new PassengerApisBuilder_Factory(
        apiBasicInfoBuilderProvider,
        identificationDocumentsBuilderProvider,
        apiAddressBuilderProvider);
  }

  public static PassengerApisBuilder newInstance(
      ApiBasicInfoBuilder apiBasicInfoBuilder,
      IdentificationDocumentsBuilder identificationDocumentsBuilder,
      ApiAddressBuilder apiAddressBuilder) {
    // The argument order must match the PassengerApisBuilder constructor, because all three
    // parameters are distinct builder types that are passed positionally.
    return new PassengerApisBuilder(
        apiBasicInfoBuilder, identificationDocumentsBuilder, apiAddressBuilder);
  }
}
