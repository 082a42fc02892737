/*
 * Builds BondMergeSelectPresenter objects for Dagger from six providers: the booking manager, user
 * state, user storage, localization helpers, analytics and a select-screen view-model builder.
 * get() resolves each provider in that order and passes the values to newInstance, which calls the
 * presenter constructor unchanged. This order differs from the other merge presenters: here user
 * state comes second and the view-model builder comes last. create is the public way to build the
 * factory. newInstance also serves callers that already hold resolved values.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondMergeSelectViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory; each get() returns a newly constructed presenter.
 */
public final class BondMergeSelectPresenter_Factory implements Factory<BondMergeSelectPresenter> {
  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Supplies the view-model builder for the select screen, passed as the presenter's last
   * constructor argument.
   */
  private final Provider<BondMergeSelectViewModelBuilder> bondMergeSelectViewModelBuilderProvider;

  /**
   * Private, so factories are obtained only through create, which forwards the providers in
   * declaration order.
   */
  private BondMergeSelectPresenter_Factory(Provider<BookingManager> bookingManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<BondMergeSelectViewModelBuilder> bondMergeSelectViewModelBuilderProvider) {
    this.bookingManagerProvider = bookingManagerProvider;
    this.userStateProvider = userStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.bondMergeSelectViewModelBuilderProvider = bondMergeSelectViewModelBuilderProvider;
  }

  @Override
  public BondMergeSelectPresenter get() {
    // Resolves all six providers on every call, so two calls give two presenters. Unscoped
    // dependencies are new for each presenter, and scoped ones are shared.
    return newInstance(bookingManagerProvider.get(), userStateProvider.get(), userStorageServiceProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get(), bondMergeSelectViewModelBuilderProvider.get());
  }

  /**
   * Stores the providers as given and resolves none of them until get() is called.
   */
  public static BondMergeSelectPresenter_Factory create(
      Provider<BookingManager> bookingManagerProvider, Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<BondMergeSelectViewModelBuilder> bondMergeSelectViewModelBuilderProvider) {
    return new BondMergeSelectPresenter_Factory(bookingManagerProvider, userStateProvider, userStorageServiceProvider, localizationUtilsProvider, iBAnalyticsManagerProvider, bondMergeSelectViewModelBuilderProvider);
  }

  /**
   * Direct construction with no provider lookups; the arguments reach the constructor in the
   * received order, with the booking manager first and the view-model builder sixth.
   */
  public static BondMergeSelectPresenter newInstance(BookingManager bookingManager,
      UserState userState, UserStorageService userStorageService,
      LocalizationUtils localizationUtils, IBAnalyticsManager iBAnalyticsManager,
      BondMergeSelectViewModelBuilder bondMergeSelectViewModelBuilder) {
    return new BondMergeSelectPresenter(bookingManager, userState, userStorageService, localizationUtils, iBAnalyticsManager, bondMergeSelectViewModelBuilder);
  }
}
