/*
 * Dagger factory that puts together a PassengersAndContactViewModelBuilder from four sub-builders:
 * passenger info cards, contact info cards, frequent flyer cards and navigation items. It keeps
 * one provider per sub-builder. On each get call, it resolves all four and passes them to
 * newInstance, which constructs a new builder. Whether sub-builders are shared between results
 * depends on each provider's scope. The navigation sub-builder's own factory in turn resolves
 * localization and the item image mapper.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * @see PassengersAndContactViewModelBuilder
 */
public final class PassengersAndContactViewModelBuilder_Factory 
implements Factory<PassengersAndContactViewModelBuilder> {
  /**
   * These four providers are stored in the same order the builder's constructor expects, and get
   * relies on that order when it forwards their results.
   */
  private final Provider<PassengerInfoCardViewModelBuilder> passengerInfoCardViewModelBuilderProvider;
  private final Provider<ContactInfoCardsViewModelBuilder> contactInfoCardsViewModelBuilderProvider;
  private final Provider<FrequentFlyerCardViewModelBuilder> frequentFlyerCardViewModelBuilderProvider;
  private final Provider<PassengersAndContactNavigationViewModelBuilder> passengersAndContactNavigationViewModelBuilderProvider;
  
  private PassengersAndContactViewModelBuilder_Factory(
      Provider<PassengerInfoCardViewModelBuilder> passengerInfoCardViewModelBuilderProvider, 
      Provider<ContactInfoCardsViewModelBuilder> contactInfoCardsViewModelBuilderProvider, 
      Provider<FrequentFlyerCardViewModelBuilder> frequentFlyerCardViewModelBuilderProvider, 
      Provider<PassengersAndContactNavigationViewModelBuilder> passengersAndContactNavigationViewModelBuilderProvider) {
    this.passengerInfoCardViewModelBuilderProvider = passengerInfoCardViewModelBuilderProvider;
    this.contactInfoCardsViewModelBuilderProvider = contactInfoCardsViewModelBuilderProvider;
    this.frequentFlyerCardViewModelBuilderProvider = frequentFlyerCardViewModelBuilderProvider;
    this.passengersAndContactNavigationViewModelBuilderProvider = passengersAndContactNavigationViewModelBuilderProvider;
  }

  @Override
  public PassengersAndContactViewModelBuilder get() {
    // All four providers are resolved on every call. The builders behind the passenger card,
    // contact card and frequent flyer card factories are each constructed anew, so a fresh
    // composite receives fresh sub-builders unless a scope wraps those providers.
    return newInstance(passengerInfoCardViewModelBuilderProvider.get(), contactInfoCardsViewModelBuilderProvider.get(), frequentFlyerCardViewModelBuilderProvider.get(), passengersAndContactNavigationViewModelBuilderProvider.get());
  }

  /**
   * Since every parameter has a different provider type, a misordered call fails to compile rather
   * than miswiring the builder.
   */
  public static PassengersAndContactViewModelBuilder_Factory create(
      Provider<PassengerInfoCardViewModelBuilder> passengerInfoCardViewModelBuilderProvider, 
      Provider<ContactInfoCardsViewModelBuilder> contactInfoCardsViewModelBuilderProvider, 
      Provider<FrequentFlyerCardViewModelBuilder> frequentFlyerCardViewModelBuilderProvider, 
      Provider<PassengersAndContactNavigationViewModelBuilder> passengersAndContactNavigationViewModelBuilderProvider) {
    return new PassengersAndContactViewModelBuilder_Factory(passengerInfoCardViewModelBuilderProvider, contactInfoCardsViewModelBuilderProvider, frequentFlyerCardViewModelBuilderProvider, passengersAndContactNavigationViewModelBuilderProvider);
  }

  public static PassengersAndContactViewModelBuilder newInstance(
      PassengerInfoCardViewModelBuilder passengerInfoCardViewModelBuilder, 
      ContactInfoCardsViewModelBuilder contactInfoCardsViewModelBuilder, 
      FrequentFlyerCardViewModelBuilder frequentFlyerCardViewModelBuilder, 
      PassengersAndContactNavigationViewModelBuilder passengersAndContactNavigationViewModelBuilder) {
    // Constructs the composite directly from ready sub-builders, for use when the caller already
    // holds all four.
    return new PassengersAndContactViewModelBuilder(passengerInfoCardViewModelBuilder, contactInfoCardsViewModelBuilder, frequentFlyerCardViewModelBuilder, passengersAndContactNavigationViewModelBuilder);
  }
}
