/*
 * Fills an IberiaOnHoldDialogV2's booking state, localization utilities and currency utilities
 * fields from Dagger providers. injectMembers resolves each provider on every call and assigns the
 * results through the static inject helpers. Those helpers can also be called directly with ready
 * values. The direct field writes require the dialog's fields to be accessible from this package.
 */
package com.quanorex.core.ui.dialogs;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IberiaOnHoldDialogV2_MembersInjector implements MembersInjector<IberiaOnHoldDialogV2> {
  private final Provider<BookingState> stateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public IberiaOnHoldDialogV2_MembersInjector(Provider<BookingState> stateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.stateProvider = stateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  public static MembersInjector<IberiaOnHoldDialogV2> create(
      Provider<BookingState> stateProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new IberiaOnHoldDialogV2_MembersInjector(stateProvider, localizationUtilsProvider, currencyUtilsProvider);
  }

  @Override
  public void injectMembers(IberiaOnHoldDialogV2 instance) {
    // Each provider is resolved once per injection, in the order state, localization, currency;
    // whether values are shared depends on the providers' scoping.
    injectState(instance, stateProvider.get());
    injectLocalizationUtils(instance, localizationUtilsProvider.get());
    injectCurrencyUtils(instance, currencyUtilsProvider.get());
  }

  /**
   * The static setters assign fields directly with no checks, so a null value is stored as null.
   */
  public static void injectState(IberiaOnHoldDialogV2 instance, BookingState state) {
    instance.state = state;
  }

  public static void injectLocalizationUtils(IberiaOnHoldDialogV2 instance,
      LocalizationUtils localizationUtils) {
    instance.localizationUtils = localizationUtils;
  }

  public static void injectCurrencyUtils(IberiaOnHoldDialogV2 instance,
      CurrencyUtils currencyUtils) {
    instance.currencyUtils = currencyUtils;
  }
}
