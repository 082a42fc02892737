/*
 * Supplies VoucherCheckPresenter instances to Dagger from four providers: form validation
 * utilities, a BookingManager, a BookingState and localization utilities. The static create method
 * captures the providers, and each get call resolves all four and forwards them through
 * newInstance to the presenter's constructor. The argument order in get, create and newInstance
 * must match the presenter constructor's parameter order, because two of these parameters are read
 * only by position here.
 */
package com.quanorex.booking.covid.voucherCheck.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherCheckPresenter_Factory implements Factory<VoucherCheckPresenter> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<BookingState> bookingStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Reachable only from create; the four fields are final and are set exactly once here.
   */
  private VoucherCheckPresenter_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<BookingManager> bookingManagerProvider, Provider<BookingState> bookingStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.bookingStateProvider = bookingStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public VoucherCheckPresenter get() {
    // Each call resolves every provider afresh and returns a new presenter. If a provider throws,
    // no presenter is built and the exception reaches the caller.
    return newInstance(identityFormValidatorUtilsProvider.get(), bookingManagerProvider.get(), bookingStateProvider.get(), localizationUtilsProvider.get());
  }

  public static VoucherCheckPresenter_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<BookingState> bookingStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new VoucherCheckPresenter_Factory(identityFormValidatorUtilsProvider, bookingManagerProvider, bookingStateProvider, localizationUtilsProvider);
  }

  /**
   * Mirrors the presenter constructor one to one, so a change to that constructor's parameters
   * must be repeated here and in get.
   */
  public static VoucherCheckPresenter newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils, BookingManager bookingManager,
      BookingState bookingState, LocalizationUtils localizationUtils) {
    return new VoucherCheckPresenter(identityFormValidatorUtils, bookingManager, bookingState, localizationUtils);
  }
}
