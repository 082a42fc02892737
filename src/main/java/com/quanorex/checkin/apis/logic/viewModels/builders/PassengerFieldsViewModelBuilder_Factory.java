/*
 * Hands out PassengerFieldsViewModelBuilder instances through Dagger's Factory interface. The
 * passenger builder is composed of six section builders: basic info, mandatory documents, optional
 * documents, visa documents, destination address and home address. This factory keeps one provider
 * for each. On each get() call every provider is asked once, and the six results go to
 * newInstance, which constructs a new passenger builder. create() only stores the providers, so no
 * section builder is resolved until get() runs.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerFieldsViewModelBuilder_Factory implements Factory<PassengerFieldsViewModelBuilder> {
  private final Provider<BasicInfoFieldsViewModelBuilder> basicInfoFieldsViewModelBuilderProvider;

  /**
   * The field name carries ViewModelBuilder, but the type it provides is
   * MandatoryDocumentFieldsBuilder, as the constructor below shows.
   */
  private final Provider<MandatoryDocumentFieldsBuilder> mandatoryDocumentFieldsViewModelBuilderProvider;

  private final Provider<OptionalDocumentFieldsBuilder> optionalDocumentFieldsBuilderProvider;

  private final Provider<VisaDocumentFieldsBuilder> visaDocumentFieldsBuilderProvider;

  private final Provider<DestinationAddressFieldsBuilder> destinationAddressFieldsBuilderProvider;

  private final Provider<HomeAddressFieldsBuilder> homeAddressFieldsBuilderProvider;

  public PassengerFieldsViewModelBuilder_Factory(
      Provider<BasicInfoFieldsViewModelBuilder> basicInfoFieldsViewModelBuilderProvider,
      Provider<MandatoryDocumentFieldsBuilder> mandatoryDocumentFieldsViewModelBuilderProvider,
      Provider<OptionalDocumentFieldsBuilder> optionalDocumentFieldsBuilderProvider,
      Provider<VisaDocumentFieldsBuilder> visaDocumentFieldsBuilderProvider,
      Provider<DestinationAddressFieldsBuilder> destinationAddressFieldsBuilderProvider,
      Provider<HomeAddressFieldsBuilder> homeAddressFieldsBuilderProvider) {
    this.basicInfoFieldsViewModelBuilderProvider = basicInfoFieldsViewModelBuilderProvider;
    this.mandatoryDocumentFieldsViewModelBuilderProvider = mandatoryDocumentFieldsViewModelBuilderProvider;
    this.optionalDocumentFieldsBuilderProvider = optionalDocumentFieldsBuilderProvider;
    this.visaDocumentFieldsBuilderProvider = visaDocumentFieldsBuilderProvider;
    this.destinationAddressFieldsBuilderProvider = destinationAddressFieldsBuilderProvider;
    this.homeAddressFieldsBuilderProvider = homeAddressFieldsBuilderProvider;
  }

  /**
   * The six values are passed in the order basic info, mandatory, optional, visa, destination,
   * home. The two address builders have distinct types, so a mix-up there would fail to compile.
   */
  @Override
  public PassengerFieldsViewModelBuilder get() {
    return newInstance(basicInfoFieldsViewModelBuilderProvider.get(), mandatoryDocumentFieldsViewModelBuilderProvider.get(), optionalDocumentFieldsBuilderProvider.get(), visaDocumentFieldsBuilderProvider.get(), destinationAddressFieldsBuilderProvider.get(), homeAddressFieldsBuilderProvider.get());
  }

  /**
   * Only wraps the providers; it resolves none of them.
   */
  public static PassengerFieldsViewModelBuilder_Factory create(
      Provider<BasicInfoFieldsViewModelBuilder> basicInfoFieldsViewModelBuilderProvider,
      Provider<MandatoryDocumentFieldsBuilder> mandatoryDocumentFieldsViewModelBuilderProvider,
      Provider<OptionalDocumentFieldsBuilder> optionalDocumentFieldsBuilderProvider,
      Provider<VisaDocumentFieldsBuilder> visaDocumentFieldsBuilderProvider,
      Provider<DestinationAddressFieldsBuilder> destinationAddressFieldsBuilderProvider,
      Provider<HomeAddressFieldsBuilder> homeAddressFieldsBuilderProvider) {
    return new PassengerFieldsViewModelBuilder_Factory(basicInfoFieldsViewModelBuilderProvider, mandatoryDocumentFieldsViewModelBuilderProvider, optionalDocumentFieldsBuilderProvider, visaDocumentFieldsBuilderProvider, destinationAddressFieldsBuilderProvider, homeAddressFieldsBuilderProvider);
  }

  /**
   * Lets a caller that already holds all six section builders, for example prebuilt ones, assemble
   * the passenger builder without any provider.
   */
  public static PassengerFieldsViewModelBuilder newInstance(
      BasicInfoFieldsViewModelBuilder basicInfoFieldsViewModelBuilder,
      MandatoryDocumentFieldsBuilder mandatoryDocumentFieldsViewModelBuilder,
      OptionalDocumentFieldsBuilder optionalDocumentFieldsBuilder,
      VisaDocumentFieldsBuilder visaDocumentFieldsBuilder,
      DestinationAddressFieldsBuilder destinationAddressFieldsBuilder,
      HomeAddressFieldsBuilder homeAddressFieldsBuilder) {
    return new PassengerFieldsViewModelBuilder(basicInfoFieldsViewModelBuilder, mandatoryDocumentFieldsViewModelBuilder, optionalDocumentFieldsBuilder, visaDocumentFieldsBuilder, destinationAddressFieldsBuilder, homeAddressFieldsBuilder);
  }
}
