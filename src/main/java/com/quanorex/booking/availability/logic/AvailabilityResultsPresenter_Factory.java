/*
 * Supplies AvailabilityResultsPresenter instances through Dagger's Factory interface. The
 * constructor, or the static create, stores thirteen providers. Each get() pulls one value from
 * every provider and hands them, in a fixed order, to newInstance, which calls the presenter
 * constructor. The factory keeps no other state, so whether two presenters share a dependency
 * depends only on what the providers return. Callers can also use newInstance directly with
 * dependencies they have already built, which skips the providers entirely.
 */
package com.quanorex.booking.availability.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.booking.discounts.GetCUGDiscountExpirationUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetCurrencyPreferenceUseCase;
import com.quanorex.booking.availability.logic.models.builders.UserSelectedAvailabilityBuilder;
import com.quanorex.booking.availability.logic.useCases.ChangeAvailabilityDatesUseCase;
import com.quanorex.booking.availability.logic.viewModels.builders.AvailabilityResultsViewModelBuilder;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.search.logic.utils.AvailableDiscountsFinder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;
import com.quanorex.core.storage.StorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds Providers rather than resolved values, so each presenter is built from values obtained
 * when get() runs, not when the factory is constructed; get() is the only method the injector
 * needs.
 */
public final class AvailabilityResultsPresenter_Factory implements Factory<AvailabilityResultsPresenter> {
  /**
   * Every provider field is final and assigned once in the constructor. None of them is read until
   * get() is called, so a failure inside a provider appears only when a presenter is requested.
   */
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<AvailabilityResultsViewModelBuilder> availabilityResultsViewModelBuilderProvider;

  private final Provider<UserSelectedAvailabilityBuilder> userSelectedAvailabilityBuilderProvider;

  private final Provider<ChangeAvailabilityDatesUseCase> changeAvailabilityDatesUseCaseProvider;

  private final Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider;

  private final Provider<AvailableDiscountsFinder> availableDiscountsFinderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceUseCaseProvider;

  private final Provider<GetCUGDiscountExpirationUseCase> getCUGDiscountExpirationUseCaseProvider;

  /**
   * Takes the providers in the same order as the presenter constructor's parameters and resolves
   * nothing here. No argument is checked, so a null provider shows up as a NullPointerException
   * only on the first get().
   */
  public AvailabilityResultsPresenter_Factory(Provider<BookingState> bookingStateProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AvailabilityResultsViewModelBuilder> availabilityResultsViewModelBuilderProvider,
      Provider<UserSelectedAvailabilityBuilder> userSelectedAvailabilityBuilderProvider,
      Provider<ChangeAvailabilityDatesUseCase> changeAvailabilityDatesUseCaseProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<AvailableDiscountsFinder> availableDiscountsFinderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceUseCaseProvider,
      Provider<GetCUGDiscountExpirationUseCase> getCUGDiscountExpirationUseCaseProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.availabilityResultsViewModelBuilderProvider = availabilityResultsViewModelBuilderProvider;
    this.userSelectedAvailabilityBuilderProvider = userSelectedAvailabilityBuilderProvider;
    this.changeAvailabilityDatesUseCaseProvider = changeAvailabilityDatesUseCaseProvider;
    this.getAvailabilityRequestBuilderProvider = getAvailabilityRequestBuilderProvider;
    this.availableDiscountsFinderProvider = availableDiscountsFinderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.setCurrencyPreferenceUseCaseProvider = setCurrencyPreferenceUseCaseProvider;
    this.getCUGDiscountExpirationUseCaseProvider = getCUGDiscountExpirationUseCaseProvider;
  }

  /**
   * Calls get() on every provider once per call, in field order, and builds a new presenter from
   * the results. Two calls give two presenter objects, but their dependencies may be the same
   * instances if the providers return shared values.
   */
  @Override
  public AvailabilityResultsPresenter get() {
    return newInstance(bookingStateProvider.get(), bookingManagerProvider.get(), localizationUtilsProvider.get(), availabilityResultsViewModelBuilderProvider.get(), userSelectedAvailabilityBuilderProvider.get(), changeAvailabilityDatesUseCaseProvider.get(), getAvailabilityRequestBuilderProvider.get(), availableDiscountsFinderProvider.get(), iBAnalyticsManagerProvider.get(), dmpEventLoggerProvider.get(), storageServiceProvider.get(), setCurrencyPreferenceUseCaseProvider.get(), getCUGDiscountExpirationUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with an identical parameter list. Each call returns a
   * new factory, since the providers are stored per instance.
   */
  public static AvailabilityResultsPresenter_Factory create(
      Provider<BookingState> bookingStateProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AvailabilityResultsViewModelBuilder> availabilityResultsViewModelBuilderProvider,
      Provider<UserSelectedAvailabilityBuilder> userSelectedAvailabilityBuilderProvider,
      Provider<ChangeAvailabilityDatesUseCase> changeAvailabilityDatesUseCaseProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<AvailableDiscountsFinder> availableDiscountsFinderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceUseCaseProvider,
      Provider<GetCUGDiscountExpirationUseCase> getCUGDiscountExpirationUseCaseProvider) {
    return new AvailabilityResultsPresenter_Factory(bookingStateProvider, bookingManagerProvider, localizationUtilsProvider, availabilityResultsViewModelBuilderProvider, userSelectedAvailabilityBuilderProvider, changeAvailabilityDatesUseCaseProvider, getAvailabilityRequestBuilderProvider, availableDiscountsFinderProvider, iBAnalyticsManagerProvider, dmpEventLoggerProvider, storageServiceProvider, setCurrencyPreferenceUseCaseProvider, getCUGDiscountExpirationUseCaseProvider);
  }

  /**
   * Builds a presenter from ready values without touching any provider. The arguments must follow
   * the presenter constructor's parameter order.
   */
  public static AvailabilityResultsPresenter newInstance(BookingState bookingState,
      BookingManager bookingManager, LocalizationUtils localizationUtils,
      AvailabilityResultsViewModelBuilder availabilityResultsViewModelBuilder,
      UserSelectedAvailabilityBuilder userSelectedAvailabilityBuilder,
      ChangeAvailabilityDatesUseCase changeAvailabilityDatesUseCase,
      GetAvailabilityRequestBuilder getAvailabilityRequestBuilder,
      AvailableDiscountsFinder availableDiscountsFinder, IBAnalyticsManager iBAnalyticsManager,
      DMPEventLogger dmpEventLogger, StorageService storageService,
      SetCurrencyPreferenceUseCase setCurrencyPreferenceUseCase,
      GetCUGDiscountExpirationUseCase getCUGDiscountExpirationUseCase) {
    // Both get() and direct callers of newInstance reach the presenter constructor only through
    // this line.
    return new AvailabilityResultsPresenter(bookingState, bookingManager, localizationUtils, availabilityResultsViewModelBuilder, userSelectedAvailabilityBuilder, changeAvailabilityDatesUseCase, getAvailabilityRequestBuilder, availableDiscountsFinder, iBAnalyticsManager, dmpEventLogger, storageService, setCurrencyPreferenceUseCase, getCUGDiscountExpirationUseCase);
  }
}
