/*
 * Produces CheckinSeatSelectorPresenter instances for dependency injection. It wraps providers for
 * a CheckinState, a CheckinManager, a SeatSelectorViewModelBuilder and an IBAnalyticsManager. This
 * differs from the booking variant, which takes BookingState and CheckinAndSeatManager, but both
 * share the same view-model builder and analytics types. create only stores the providers. Each
 * get resolves them and calls newInstance, which invokes the presenter constructor.
 */
package com.quanorex.checkin.seat.selector.logic.presenters;

import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.seat.selector.logic.viewModels.factories.SeatSelectorViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinSeatSelectorPresenter_Factory implements Factory<CheckinSeatSelectorPresenter> {
  /**
   * Only the providers are held, so no dependency is created until get runs.
   */
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<SeatSelectorViewModelBuilder> seatSelectorViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public CheckinSeatSelectorPresenter_Factory(Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<SeatSelectorViewModelBuilder> seatSelectorViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.checkinStateProvider = checkinStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.seatSelectorViewModelBuilderProvider = seatSelectorViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public CheckinSeatSelectorPresenter get() {
    // Resolution runs in a fixed order: state, manager, builder, then analytics. If a provider
    // throws, the remaining providers are not called and no presenter is built.
    return newInstance(checkinStateProvider.get(), checkinManagerProvider.get(), seatSelectorViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static CheckinSeatSelectorPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<SeatSelectorViewModelBuilder> seatSelectorViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new CheckinSeatSelectorPresenter_Factory(checkinStateProvider, checkinManagerProvider, seatSelectorViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  public static CheckinSeatSelectorPresenter newInstance(CheckinState checkinState,
      CheckinManager checkinManager, SeatSelectorViewModelBuilder seatSelectorViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    // Direct construction path. Callers that already hold the four dependencies skip the providers
    // entirely.
    return new CheckinSeatSelectorPresenter(checkinState, checkinManager, seatSelectorViewModelBuilder, iBAnalyticsManager);
  }
}
