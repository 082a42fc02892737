/*
 * Builds DuplicatedSurnameViewModel instances for the dependency graph. A factory holds four
 * providers, and each get() pulls one value from every provider and passes all four to
 * newInstance, which calls the view model's constructor. The constructor is private, so factories
 * come only from create(). newInstance also lets a caller that already holds the four dependencies
 * build the view model directly.
 */
package com.quanorex.android.presentation.screens.checkin.duplicatedsurname;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationForDuplicatedSurnameUseCase;
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DuplicatedSurnameViewModel_Factory implements Factory<DuplicatedSurnameViewModel> {
  /**
   * Providers are stored rather than resolved values, so each get() resolves its dependencies at
   * that moment. Whether a provider hands out a fresh or a shared object is decided by the
   * provider, not here.
   */
  private final Provider<GetBookingInformationForDuplicatedSurnameUseCase> getBookingInformationForDuplicatedSurnameUseCaseProvider;

  private final Provider<CheckinFlowConnector> checkInConnectorProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private DuplicatedSurnameViewModel_Factory(
      Provider<GetBookingInformationForDuplicatedSurnameUseCase> getBookingInformationForDuplicatedSurnameUseCaseProvider,
      Provider<CheckinFlowConnector> checkInConnectorProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.getBookingInformationForDuplicatedSurnameUseCaseProvider = getBookingInformationForDuplicatedSurnameUseCaseProvider;
    this.checkInConnectorProvider = checkInConnectorProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public DuplicatedSurnameViewModel get() {
    // Argument order must match the DuplicatedSurnameViewModel constructor: use case, connector,
    // parameter service, validation utils. Every call builds a new view model.
    return newInstance(getBookingInformationForDuplicatedSurnameUseCaseProvider.get(), checkInConnectorProvider.get(), parameterServiceProvider.get(), validationUtilsProvider.get());
  }

  public static DuplicatedSurnameViewModel_Factory create(
      Provider<GetBookingInformationForDuplicatedSurnameUseCase> getBookingInformationForDuplicatedSurnameUseCaseProvider,
      Provider<CheckinFlowConnector> checkInConnectorProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new DuplicatedSurnameViewModel_Factory(getBookingInformationForDuplicatedSurnameUseCaseProvider, checkInConnectorProvider, parameterServiceProvider, validationUtilsProvider);
  }

  /**
   * Performs no checks of its own, so whatever is passed, null included, goes straight to the
   * constructor.
   */
  public static DuplicatedSurnameViewModel newInstance(
      GetBookingInformationForDuplicatedSurnameUseCase getBookingInformationForDuplicatedSurnameUseCase,
      CheckinFlowConnector checkInConnector, ParameterService parameterService,
      ValidationUtils validationUtils) {
    return new DuplicatedSurnameViewModel(getBookingInformationForDuplicatedSurnameUseCase, checkInConnector, parameterService, validationUtils);
  }
}
