/*
 * Builds BondMergePresenter objects for Dagger from six providers: the booking manager, a bond
 * detail view-model builder, currency utilities, user state, analytics and user storage. get()
 * resolves each provider once per call, in that order, and passes the values to newInstance.
 * newInstance forwards them unchanged to the presenter constructor. create wraps the providers,
 * and newInstance lets a caller that already holds the six values skip the lookups.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic;

import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory, so each call to get() yields a new presenter.
 */
public final class BondMergePresenter_Factory implements Factory<BondMergePresenter> {
  /**
   * Supplies the booking manager, which is the presenter's first constructor argument.
   */
  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<BondDetailViewModelBuilder> bondDetailViewModelBuilderProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * Private; create is the only caller, and it passes the providers in the order the fields are
   * declared.
   */
  private BondMergePresenter_Factory(Provider<BookingManager> bookingManagerProvider,
      Provider<BondDetailViewModelBuilder> bondDetailViewModelBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.bookingManagerProvider = bookingManagerProvider;
    this.bondDetailViewModelBuilderProvider = bondDetailViewModelBuilderProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.userStateProvider = userStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public BondMergePresenter get() {
    // Each call resolves all six providers and builds a new presenter. Any unscoped dependency is
    // therefore new for each presenter, while scoped ones are shared.
    return newInstance(bookingManagerProvider.get(), bondDetailViewModelBuilderProvider.get(), currencyUtilsProvider.get(), userStateProvider.get(), iBAnalyticsManagerProvider.get(), userStorageServiceProvider.get());
  }

  /**
   * Wraps the six providers without resolving them; nothing is fetched until get() runs.
   */
  public static BondMergePresenter_Factory create(
      Provider<BookingManager> bookingManagerProvider,
      Provider<BondDetailViewModelBuilder> bondDetailViewModelBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new BondMergePresenter_Factory(bookingManagerProvider, bondDetailViewModelBuilderProvider, currencyUtilsProvider, userStateProvider, iBAnalyticsManagerProvider, userStorageServiceProvider);
  }

  /**
   * Calls the presenter constructor with the six values in the order received; for example, the
   * currency utilities go third, between the view-model builder and the user state.
   */
  public static BondMergePresenter newInstance(BookingManager bookingManager,
      BondDetailViewModelBuilder bondDetailViewModelBuilder, CurrencyUtils currencyUtils,
      UserState userState, IBAnalyticsManager iBAnalyticsManager,
      UserStorageService userStorageService) {
    return new BondMergePresenter(bookingManager, bondDetailViewModelBuilder, currencyUtils, userState, iBAnalyticsManager, userStorageService);
  }
}
