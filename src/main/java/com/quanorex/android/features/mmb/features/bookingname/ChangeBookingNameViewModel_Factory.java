/*
 * Builds ChangeBookingNameViewModel for Dagger from six dependencies held as Providers, one per
 * constructor argument. Each get call asks every Provider for a value and hands the results to
 * newInstance, which calls the constructor. create is the only way to obtain a factory, and
 * newInstance also lets callers build the view model straight from plain values.
 */
package com.quanorex.android.features.mmb.features.bookingname;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.order.bookingname.DeleteBookingNameUseCase;
import com.quanorex.android.domain.common.useCases.order.bookingname.GetBookingNameUseCase;
import com.quanorex.android.domain.common.useCases.order.bookingname.UpdateBookingNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeBookingNameViewModel_Factory implements Factory<ChangeBookingNameViewModel> {
  /**
   * Providers rather than values are stored, so dependencies are fetched again on each get;
   * whether that returns shared or new objects depends on each binding's scope.
   */
  private final Provider<UpdateBookingNameUseCase> updateBookingNameUseCaseProvider;

  private final Provider<DeleteBookingNameUseCase> deleteBookingNameUseCaseProvider;

  private final Provider<GetBookingNameUseCase> getBookingNameUseCaseProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  /**
   * Stores the Providers as given, without null checks; a null one fails only when get calls it.
   */
  private ChangeBookingNameViewModel_Factory(
      Provider<UpdateBookingNameUseCase> updateBookingNameUseCaseProvider,
      Provider<DeleteBookingNameUseCase> deleteBookingNameUseCaseProvider,
      Provider<GetBookingNameUseCase> getBookingNameUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.updateBookingNameUseCaseProvider = updateBookingNameUseCaseProvider;
    this.deleteBookingNameUseCaseProvider = deleteBookingNameUseCaseProvider;
    this.getBookingNameUseCaseProvider = getBookingNameUseCaseProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public ChangeBookingNameViewModel get() {
    // Each Provider is queried once per call, left to right, and the results go to newInstance in
    // the same positions as its parameters; since all six types differ, a mismatched order fails
    // to compile instead of swapping values.
    return newInstance(updateBookingNameUseCaseProvider.get(), deleteBookingNameUseCaseProvider.get(), getBookingNameUseCaseProvider.get(), parameterServiceProvider.get(), validationUtilsProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static ChangeBookingNameViewModel_Factory create(
      Provider<UpdateBookingNameUseCase> updateBookingNameUseCaseProvider,
      Provider<DeleteBookingNameUseCase> deleteBookingNameUseCaseProvider,
      Provider<GetBookingNameUseCase> getBookingNameUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    // Returns a new factory on each call, unlike the no-argument factories here that hand back one
    // shared instance.
    return new ChangeBookingNameViewModel_Factory(updateBookingNameUseCaseProvider, deleteBookingNameUseCaseProvider, getBookingNameUseCaseProvider, parameterServiceProvider, validationUtilsProvider, ibAnalyticsManagerProvider);
  }

  public static ChangeBookingNameViewModel newInstance(UpdateBookingNameUseCase updateBookingNameUseCase,
      DeleteBookingNameUseCase deleteBookingNameUseCase,
      GetBookingNameUseCase getBookingNameUseCase, ParameterService parameterService,
      ValidationUtils validationUtils, IBAnalyticsManagerInterface ibAnalyticsManager) {
    // Forwards the six values to the constructor unchanged and in the same order; nothing is
    // defaulted or checked here.
    return new ChangeBookingNameViewModel(updateBookingNameUseCase, deleteBookingNameUseCase, getBookingNameUseCase, parameterService, validationUtils, ibAnalyticsManager);
  }
}
