/*
 * Dagger Factory that builds ContactInfoViewModelFactory from a CheckinPassengerViewModelBuilder.
 * create wraps the provider once, and each get asks that provider for a builder and passes it to
 * newInstance. newInstance can also be called directly with a builder already at hand.
 */
package com.quanorex.checkin.ui.viewModels.factories;

import com.quanorex.checkin.results.logic.CheckinPassengerViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactInfoViewModelFactory_Factory implements Factory<ContactInfoViewModelFactory> {
  private final Provider<CheckinPassengerViewModelBuilder> checkinPassengerViewModelBuilderProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private ContactInfoViewModelFactory_Factory(
      Provider<CheckinPassengerViewModelBuilder> checkinPassengerViewModelBuilderProvider) {
    this.checkinPassengerViewModelBuilderProvider = checkinPassengerViewModelBuilderProvider;
  }

  @Override
  public ContactInfoViewModelFactory get() {
    // The provider is queried on each get rather than at construction, so whether builders are
    // shared depends on that provider.
    return newInstance(checkinPassengerViewModelBuilderProvider.get());
  }

  public static ContactInfoViewModelFactory_Factory create(
      Provider<CheckinPassengerViewModelBuilder> checkinPassengerViewModelBuilderProvider) {
    return new ContactInfoViewModelFactory_Factory(checkinPassengerViewModelBuilderProvider);
  }

  public static ContactInfoViewModelFactory newInstance(
      CheckinPassengerViewModelBuilder checkinPassengerViewModelBuilder) {
    return new ContactInfoViewModelFactory(checkinPassengerViewModelBuilder);
  }
}
