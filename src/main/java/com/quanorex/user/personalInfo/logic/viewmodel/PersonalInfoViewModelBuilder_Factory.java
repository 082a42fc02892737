/*
 * Builds PersonalInfoViewModelBuilder objects for dependency injection. The constructor only
 * stores one Provider for each of the builder's four dependencies. Each get() call then pulls a
 * value from every provider and passes them, in a fixed order, to newInstance, which calls the
 * builder's constructor. create is the static way to wire the factory, and newInstance lets code
 * that already holds the four dependencies build the object directly.
 */
package com.quanorex.user.personalInfo.logic.viewmodel;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoViewModelBuilder_Factory implements Factory<PersonalInfoViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * The providers are only kept here and none is called until get(), so building the factory
   * creates none of the dependencies.
   */
  public PersonalInfoViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.userStateProvider = userStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public PersonalInfoViewModelBuilder get() {
    // Each call asks all four providers again and returns a new builder. Whether two builders
    // share a LocalizationUtils or UserState depends on how those providers are bound, not on this
    // factory.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), userStateProvider.get(), userStorageServiceProvider.get());
  }

  public static PersonalInfoViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new PersonalInfoViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, userStateProvider, userStorageServiceProvider);
  }

  public static PersonalInfoViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils, UserState userState, UserStorageService userStorageService) {
    return new PersonalInfoViewModelBuilder(localizationUtils, dateUtils, userState, userStorageService);
  }
}
