/*
 * Builds SettingsCurrencyViewModel instances from three use cases: one for booking markets, and
 * two that read the booking-market preference and write the currency preference. create stores a
 * provider for each; get resolves all three and passes them to newInstance, which calls the
 * constructor in the same order. Each get yields a new view model.
 */
package com.quanorex.android.presentation.screens.settings;

import com.quanorex.android.domain.common.useCases.location.GetBookingMarketsUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetCurrencyPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsCurrencyViewModel_Factory implements Factory<SettingsCurrencyViewModel> {
  /**
   * Despite the field name, this holds a GetBookingMarketsUseCase provider, passed as the first
   * constructor argument. The next field likewise supplies the booking-market preference reader.
   */
  private final Provider<GetBookingMarketsUseCase> getCurrenciesUseCaseProvider;

  private final Provider<GetBookingMarketPreferenceUseCase> getCurrencyPreferenceProvider;

  private final Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceProvider;

  private SettingsCurrencyViewModel_Factory(
      Provider<GetBookingMarketsUseCase> getCurrenciesUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getCurrencyPreferenceProvider,
      Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceProvider) {
    this.getCurrenciesUseCaseProvider = getCurrenciesUseCaseProvider;
    this.getCurrencyPreferenceProvider = getCurrencyPreferenceProvider;
    this.setCurrencyPreferenceProvider = setCurrencyPreferenceProvider;
  }

  @Override
  public SettingsCurrencyViewModel get() {
    // Resolves the providers in constructor order on every call; no value is kept between calls.
    return newInstance(getCurrenciesUseCaseProvider.get(), getCurrencyPreferenceProvider.get(), setCurrencyPreferenceProvider.get());
  }

  public static SettingsCurrencyViewModel_Factory create(
      Provider<GetBookingMarketsUseCase> getCurrenciesUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getCurrencyPreferenceProvider,
      Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceProvider) {
    return new SettingsCurrencyViewModel_Factory(getCurrenciesUseCaseProvider, getCurrencyPreferenceProvider, setCurrencyPreferenceProvider);
  }

  /**
   * A direct construction path with no checks, so nulls pass through to the constructor.
   */
  public static SettingsCurrencyViewModel newInstance(GetBookingMarketsUseCase getCurrenciesUseCase,
      GetBookingMarketPreferenceUseCase getCurrencyPreference,
      SetCurrencyPreferenceUseCase setCurrencyPreference) {
    return new SettingsCurrencyViewModel(getCurrenciesUseCase, getCurrencyPreference, setCurrencyPreference);
  }
}
