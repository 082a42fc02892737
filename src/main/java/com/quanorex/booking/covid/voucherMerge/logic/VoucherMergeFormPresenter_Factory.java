/*
 * Supplies VoucherMergeFormPresenter instances to Dagger from five providers: form validation
 * utilities, a BookingManager, a BookingState, localization utilities and a Gson instance. The
 * first four match the voucher check presenter's dependencies in type and order, and Gson is
 * appended last. create captures the providers, and each get call resolves all five and forwards
 * them through newInstance to the presenter constructor.
 */
package com.quanorex.booking.covid.voucherMerge.logic;

import com.google.gson.Gson;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherMergeFormPresenter_Factory implements Factory<VoucherMergeFormPresenter> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<BookingState> bookingStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Resolved like the other providers. Whether a single Gson object is shared with other classes
   * depends on its binding's scope.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Private, so construction goes through create; each provider is stored once and never
   * reassigned.
   */
  private VoucherMergeFormPresenter_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<BookingManager> bookingManagerProvider, Provider<BookingState> bookingStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<Gson> gsonProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.bookingStateProvider = bookingStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VoucherMergeFormPresenter get() {
    // Resolves the providers left to right, ending with Gson. An exception from any provider stops
    // the call before the presenter exists.
    return newInstance(identityFormValidatorUtilsProvider.get(), bookingManagerProvider.get(), bookingStateProvider.get(), localizationUtilsProvider.get(), gsonProvider.get());
  }

  public static VoucherMergeFormPresenter_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<BookingState> bookingStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<Gson> gsonProvider) {
    return new VoucherMergeFormPresenter_Factory(identityFormValidatorUtilsProvider, bookingManagerProvider, bookingStateProvider, localizationUtilsProvider, gsonProvider);
  }

  /**
   * Takes the five values in constructor order; changing the presenter's parameter list requires
   * matching changes here, in get and in create.
   */
  public static VoucherMergeFormPresenter newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils, BookingManager bookingManager,
      BookingState bookingState, LocalizationUtils localizationUtils, Gson gson) {
    return new VoucherMergeFormPresenter(identityFormValidatorUtils, bookingManager, bookingState, localizationUtils, gson);
  }
}
