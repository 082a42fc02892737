/*
 * Builds BondCheckPresenter instances from six providers: identity form validation, booking
 * manager, booking state, date utilities, analytics and localization. create wraps the providers
 * without resolving them. get calls each provider in that order and hands the values to
 * newInstance, which calls the presenter's constructor with the arguments in the same order.
 */
package com.quanorex.user.plains_bonds.bondsCheck.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BondCheckPresenter_Factory implements Factory<BondCheckPresenter> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<BookingState> bookingStateProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private, so factories come only from create, which has the same parameter order.
   */
  private BondCheckPresenter_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<BookingState> bookingStateProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.bookingStateProvider = bookingStateProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Each call returns a new presenter and resolves all six providers again, so whether
   * dependencies are shared depends on how each provider is scoped.
   */
  @Override
  public BondCheckPresenter get() {
    return newInstance(identityFormValidatorUtilsProvider.get(), bookingManagerProvider.get(), bookingStateProvider.get(), dateUtilsProvider.get(), iBAnalyticsManagerProvider.get(), localizationUtilsProvider.get());
  }

  /**
   * Nothing is resolved here, so a provider that fails to build its value only fails later, when
   * get is called.
   */
  public static BondCheckPresenter_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<BookingState> bookingStateProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new BondCheckPresenter_Factory(identityFormValidatorUtilsProvider, bookingManagerProvider, bookingStateProvider, dateUtilsProvider, iBAnalyticsManagerProvider, localizationUtilsProvider);
  }

  /**
   * All six parameter types differ, so any mismatch with the constructor's argument order fails to
   * compile instead of silently swapping values.
   */
  public static BondCheckPresenter newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils, BookingManager bookingManager,
      BookingState bookingState, DateUtils dateUtils, IBAnalyticsManager iBAnalyticsManager,
      LocalizationUtils localizationUtils) {
    return new BondCheckPresenter(identityFormValidatorUtils, bookingManager, bookingState, dateUtils, iBAnalyticsManager, localizationUtils);
  }
}
