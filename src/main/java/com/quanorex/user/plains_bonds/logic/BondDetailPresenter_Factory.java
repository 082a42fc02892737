/*
 * Creates BondDetailPresenter objects for Dagger from three providers: user state, analytics and a
 * detail view-model builder. create stores the providers, and get resolves all three in order and
 * hands them to newInstance. newInstance is the one place here that calls the presenter's
 * constructor.
 */
package com.quanorex.user.plains_bonds.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BondDetailPresenter_Factory implements Factory<BondDetailPresenter> {
  /**
   * Provider of the UserState passed as the presenter's first constructor argument.
   */
  private final Provider<UserState> bookingStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<BondDetailViewModelBuilder> detailViewModelBuilderProvider;

  private BondDetailPresenter_Factory(Provider<UserState> bookingStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<BondDetailViewModelBuilder> detailViewModelBuilderProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.detailViewModelBuilderProvider = detailViewModelBuilderProvider;
  }

  /**
   * Builds a fresh presenter on each call; the providers are queried at call time, not when the
   * factory is created.
   */
  @Override
  public BondDetailPresenter get() {
    return newInstance(bookingStateProvider.get(), iBAnalyticsManagerProvider.get(), detailViewModelBuilderProvider.get());
  }

  public static BondDetailPresenter_Factory create(Provider<UserState> bookingStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<BondDetailViewModelBuilder> detailViewModelBuilderProvider) {
    return new BondDetailPresenter_Factory(bookingStateProvider, iBAnalyticsManagerProvider, detailViewModelBuilderProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build a presenter without providers.
   */
  public static BondDetailPresenter newInstance(UserState bookingState,
      IBAnalyticsManager iBAnalyticsManager, BondDetailViewModelBuilder detailViewModelBuilder) {
    return new BondDetailPresenter(bookingState, iBAnalyticsManager, detailViewModelBuilder);
  }
}
