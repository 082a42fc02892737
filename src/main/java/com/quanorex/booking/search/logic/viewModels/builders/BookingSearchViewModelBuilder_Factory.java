/*
 * Builds BookingSearchViewModelBuilder objects for Dagger from four providers: a
 * SelectedPassengerViewModelBuilder, LocalizationUtils, DateUtils and CurrencyUtils. create
 * captures the providers without resolving them. Each get call resolves all four and passes them
 * to newInstance, which calls the constructor in the same argument order. The passenger dependency
 * is itself a builder type from this package, so resolving it can pull in a further chain of
 * dependencies before this object can be built.
 */
package com.quanorex.booking.search.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingSearchViewModelBuilder_Factory
    implements
        Factory<BookingSearchViewModelBuilder> {
  /**
   * Holds a provider rather than an instance, so every get asks the graph again for a passenger
   * view-model builder instead of reusing one.
   */
  private final Provider<SelectedPassengerViewModelBuilder>
      selectedPassengerViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private BookingSearchViewModelBuilder_Factory(
      Provider<SelectedPassengerViewModelBuilder> selectedPassengerViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.selectedPassengerViewModelBuilderProvider = selectedPassengerViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public BookingSearchViewModelBuilder get() {
    // Providers are called in the order passenger builder, localization, dates, currency. An
    // exception from any of them stops construction before the constructor runs.
    return newInstance(
        selectedPassengerViewModelBuilderProvider.get(),
        localizationUtilsProvider.get(),
        dateUtilsProvider.get(),
        currencyUtilsProvider.get());
  }

  public static BookingSearchViewModelBuilder_Factory create(
      Provider<SelectedPassengerViewModelBuilder> selectedPassengerViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new BookingSearchViewModelBuilder_Factory(
        selectedPassengerViewModelBuilderProvider,
        localizationUtilsProvider,
        dateUtilsProvider,
        currencyUtilsProvider);
  }

  /**
   * The parameter order must match the BookingSearchViewModelBuilder constructor. DateUtils and
   * CurrencyUtils share no type, so a swap there would not compile, but each slot expects the
   * dependency its name shows.
   */
  public static BookingSearchViewModelBuilder newInstance(
      SelectedPassengerViewModelBuilder selectedPassengerViewModelBuilder,
      LocalizationUtils localizationUtils,
      DateUtils dateUtils,
      CurrencyUtils currencyUtils) {
    return new BookingSearchViewModelBuilder(
        selectedPassengerViewModelBuilder, localizationUtils, dateUtils, currencyUtils);
  }
}
