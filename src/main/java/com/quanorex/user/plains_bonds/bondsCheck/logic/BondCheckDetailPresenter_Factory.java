/*
 * Builds BondCheckDetailPresenter instances from three providers. create only stores the
 * providers. get resolves them in constructor order (booking state, analytics, view model builder)
 * and passes the values to newInstance, which calls the constructor.
 */
package com.quanorex.user.plains_bonds.bondsCheck.logic;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BondCheckDetailPresenter_Factory implements Factory<BondCheckDetailPresenter> {
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<BondDetailViewModelBuilder> detailViewModelBuilderProvider;

  private BondCheckDetailPresenter_Factory(Provider<BookingState> bookingStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<BondDetailViewModelBuilder> detailViewModelBuilderProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.detailViewModelBuilderProvider = detailViewModelBuilderProvider;
  }

  /**
   * Each call resolves all three providers and builds a new presenter; no instance is cached here.
   */
  @Override
  public BondCheckDetailPresenter get() {
    return newInstance(bookingStateProvider.get(), iBAnalyticsManagerProvider.get(), detailViewModelBuilderProvider.get());
  }

  public static BondCheckDetailPresenter_Factory create(
      Provider<BookingState> bookingStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<BondDetailViewModelBuilder> detailViewModelBuilderProvider) {
    return new BondCheckDetailPresenter_Factory(bookingStateProvider, iBAnalyticsManagerProvider, detailViewModelBuilderProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the presenter without any providers.
   */
  public static BondCheckDetailPresenter newInstance(BookingState bookingState,
      IBAnalyticsManager iBAnalyticsManager, BondDetailViewModelBuilder detailViewModelBuilder) {
    return new BondCheckDetailPresenter(bookingState, iBAnalyticsManager, detailViewModelBuilder);
  }
}
