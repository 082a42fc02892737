/*
 * Supplies BookingFlexibilitySelectionPresenter objects to Dagger through its Factory interface.
 * The constructor, or create(), captures five providers once and keeps them in final fields, so
 * the factory never changes after it is built. Each get() asks every provider for a value and
 * passes the results to newInstance, which calls the presenter constructor. Every get() therefore
 * makes a new presenter, while whether its dependencies are shared depends on each provider.
 */
package com.quanorex.common.ancillaries.flexibility.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingFlexibilitySelectionPresenter_Factory implements Factory<BookingFlexibilitySelectionPresenter> {
  /**
   * Supplies the BookingState. The checkin and trips flexibility factories differ from this one
   * only in this state type.
   */
  private final Provider<BookingState> stateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  public BookingFlexibilitySelectionPresenter_Factory(Provider<BookingState> stateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
  }

  @Override
  public BookingFlexibilitySelectionPresenter get() {
    // Arguments are evaluated left to right, so the providers run in field order. A provider that
    // throws stops the call before any presenter exists.
    return newInstance(stateProvider.get(), localizationUtilsProvider.get(), currencyUtilsProvider.get(), ancillariesManagerProvider.get(), addAncillaryUseCaseProvider.get());
  }

  /**
   * Only stores the providers; none of them is invoked until get().
   */
  public static BookingFlexibilitySelectionPresenter_Factory create(
      Provider<BookingState> stateProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new BookingFlexibilitySelectionPresenter_Factory(stateProvider, localizationUtilsProvider, currencyUtilsProvider, ancillariesManagerProvider, addAncillaryUseCaseProvider);
  }

  public static BookingFlexibilitySelectionPresenter newInstance(BookingState state,
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils,
      AncillariesManager ancillariesManager, AddAncillaryUseCase addAncillaryUseCase) {
    return new BookingFlexibilitySelectionPresenter(state, localizationUtils, currencyUtils, ancillariesManager, addAncillaryUseCase);
  }
}
