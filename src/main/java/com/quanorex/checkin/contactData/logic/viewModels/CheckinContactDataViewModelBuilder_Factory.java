/*
 * Dagger factory for CheckinContactDataViewModelBuilder, which takes a
 * CheckinPassengerInfoViewModelBuilder and a CheckinContactDataValidator. create captures a
 * provider for each, and get resolves both and delegates to newInstance. Both dependency types
 * have their own factories among these files, which take localization, validation, user-storage
 * and checkin-state providers.
 */
package com.quanorex.checkin.contactData.logic.viewModels;

import com.quanorex.checkin.contactData.logic.uitls.CheckinContactDataValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinContactDataViewModelBuilder_Factory implements Factory<CheckinContactDataViewModelBuilder> {
  private final Provider<CheckinPassengerInfoViewModelBuilder> checkinPassengerInfoViewModelBuilderProvider;

  private final Provider<CheckinContactDataValidator> checkinContactDataValidatorProvider;

  /**
   * Private, so the only way to get an instance is through create.
   */
  private CheckinContactDataViewModelBuilder_Factory(
      Provider<CheckinPassengerInfoViewModelBuilder> checkinPassengerInfoViewModelBuilderProvider,
      Provider<CheckinContactDataValidator> checkinContactDataValidatorProvider) {
    this.checkinPassengerInfoViewModelBuilderProvider = checkinPassengerInfoViewModelBuilderProvider;
    this.checkinContactDataValidatorProvider = checkinContactDataValidatorProvider;
  }

  @Override
  public CheckinContactDataViewModelBuilder get() {
    return newInstance(checkinPassengerInfoViewModelBuilderProvider.get(), checkinContactDataValidatorProvider.get());
  }

  public static CheckinContactDataViewModelBuilder_Factory create(
      Provider<CheckinPassengerInfoViewModelBuilder> checkinPassengerInfoViewModelBuilderProvider,
      Provider<CheckinContactDataValidator> checkinContactDataValidatorProvider) {
    return new CheckinContactDataViewModelBuilder_Factory(checkinPassengerInfoViewModelBuilderProvider, checkinContactDataValidatorProvider);
  }

  /**
   * Builds the view-model builder straight from ready objects without going through any provider.
   */
  public static CheckinContactDataViewModelBuilder newInstance(
      CheckinPassengerInfoViewModelBuilder checkinPassengerInfoViewModelBuilder,
      CheckinContactDataValidator checkinContactDataValidator) {
    return new CheckinContactDataViewModelBuilder(checkinPassengerInfoViewModelBuilder, checkinContactDataValidator);
  }
}
