/*
 * Builds BondMergeFormPresenter objects for Dagger. The factory holds six providers: an
 * identity-form validator, the booking manager, user state, analytics, user storage and
 * localization helpers. On each get() it resolves them in that order and passes the results to
 * newInstance, which calls the presenter constructor with the same argument order. create is the
 * public way to build the factory. newInstance can also be called directly when all six values are
 * already at hand, skipping the providers.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.IdentityFormValidatorUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory, so each get() is expected to return a presenter built from the
 * current provider values.
 */
public final class BondMergeFormPresenter_Factory implements Factory<BondMergeFormPresenter> {
  /**
   * Supplies the validator passed first to the presenter; the constructor's parameter order must
   * match the order used in get and newInstance.
   */
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private, so the only route in is create, which forwards all six providers in the same order.
   */
  private BondMergeFormPresenter_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<BookingManager> bookingManagerProvider, Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.userStateProvider = userStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public BondMergeFormPresenter get() {
    // Resolves all six providers on every call and builds a new presenter, so calling get twice
    // creates two presenters. They share dependencies only where a provider returns the same
    // object each time.
    return newInstance(identityFormValidatorUtilsProvider.get(), bookingManagerProvider.get(), userStateProvider.get(), iBAnalyticsManagerProvider.get(), userStorageServiceProvider.get(), localizationUtilsProvider.get());
  }

  /**
   * Stores the providers without calling get(), so building the factory resolves none of the
   * presenter's dependencies.
   */
  public static BondMergeFormPresenter_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<BookingManager> bookingManagerProvider, Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new BondMergeFormPresenter_Factory(identityFormValidatorUtilsProvider, bookingManagerProvider, userStateProvider, iBAnalyticsManagerProvider, userStorageServiceProvider, localizationUtilsProvider);
  }

  /**
   * Plain constructor call with no provider lookups. For example, the booking manager is received
   * second and is passed second.
   */
  public static BondMergeFormPresenter newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils, BookingManager bookingManager,
      UserState userState, IBAnalyticsManager iBAnalyticsManager,
      UserStorageService userStorageService, LocalizationUtils localizationUtils) {
    return new BondMergeFormPresenter(identityFormValidatorUtils, bookingManager, userState, iBAnalyticsManager, userStorageService, localizationUtils);
  }
}
