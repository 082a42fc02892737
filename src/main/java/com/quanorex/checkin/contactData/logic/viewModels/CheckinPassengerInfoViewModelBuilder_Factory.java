/*
 * Dagger factory for CheckinPassengerInfoViewModelBuilder, whose dependencies are localization
 * utils, a CheckinState and validation utils. create stores the three providers, and get resolves
 * them and passes them to newInstance, the one constructor call in this factory.
 */
package com.quanorex.checkin.contactData.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.checkin.models.CheckinState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinPassengerInfoViewModelBuilder_Factory implements Factory<CheckinPassengerInfoViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  /**
   * Private, so instances come only from create.
   */
  private CheckinPassengerInfoViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinState> checkinStateProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.checkinStateProvider = checkinStateProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public CheckinPassengerInfoViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get(), checkinStateProvider.get(), validationUtilsProvider.get());
  }

  public static CheckinPassengerInfoViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinState> checkinStateProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new CheckinPassengerInfoViewModelBuilder_Factory(localizationUtilsProvider, checkinStateProvider, validationUtilsProvider);
  }

  /**
   * Takes the arguments in the same order as the constructor, with the CheckinState in the middle.
   */
  public static CheckinPassengerInfoViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, CheckinState checkinState,
      ValidationUtils validationUtils) {
    return new CheckinPassengerInfoViewModelBuilder(localizationUtils, checkinState, validationUtils);
  }
}
