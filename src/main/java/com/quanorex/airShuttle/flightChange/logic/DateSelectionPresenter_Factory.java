/*
 * Builds DateSelectionPresenter objects from six providers: shuttle state, the network manager, a
 * date selection view model builder, an availability request builder, date utilities and
 * analytics. create wraps the providers in a new factory through the private constructor, get
 * resolves all six at call time, and newInstance passes the values to the presenter constructor in
 * that fixed order. The factory holds no state besides the providers, so separate get calls share
 * objects only when the providers hand back the same ones.
 */
package com.quanorex.airShuttle.flightChange.logic;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.DateSelectionViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateSelectionPresenter_Factory implements Factory<DateSelectionPresenter> {
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleManager> airShuttleManagerProvider;

  /**
   * The field name adds a flightChange prefix that the type lacks; it holds the provider of
   * DateSelectionViewModelBuilder, and the same naming runs through the constructor, create and
   * newInstance.
   */
  private final Provider<DateSelectionViewModelBuilder> flightChangeDateSelectionViewModelBuilderProvider;

  private final Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private so that instances come only from create; each provider is stored once and never
   * replaced.
   */
  private DateSelectionPresenter_Factory(Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<DateSelectionViewModelBuilder> flightChangeDateSelectionViewModelBuilderProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.airShuttleManagerProvider = airShuttleManagerProvider;
    this.flightChangeDateSelectionViewModelBuilderProvider = flightChangeDateSelectionViewModelBuilderProvider;
    this.getAvailabilityRequestBuilderProvider = getAvailabilityRequestBuilderProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public DateSelectionPresenter get() {
    // Each get asks all six providers in constructor order and returns a new presenter; a provider
    // that fails makes the whole call fail before any presenter exists.
    return newInstance(airShuttleStateProvider.get(), airShuttleManagerProvider.get(), flightChangeDateSelectionViewModelBuilderProvider.get(), getAvailabilityRequestBuilderProvider.get(), dateUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static DateSelectionPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<DateSelectionViewModelBuilder> flightChangeDateSelectionViewModelBuilderProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new DateSelectionPresenter_Factory(airShuttleStateProvider, airShuttleManagerProvider, flightChangeDateSelectionViewModelBuilderProvider, getAvailabilityRequestBuilderProvider, dateUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * The parameter list matches the presenter constructor one to one; adding or reordering a
   * constructor dependency means changing this list, get, create and the fields together.
   */
  public static DateSelectionPresenter newInstance(AirShuttleState airShuttleState,
      AirShuttleManager airShuttleManager,
      DateSelectionViewModelBuilder flightChangeDateSelectionViewModelBuilder,
      GetAvailabilityRequestBuilder getAvailabilityRequestBuilder, DateUtils dateUtils,
      IBAnalyticsManager iBAnalyticsManager) {
    return new DateSelectionPresenter(airShuttleState, airShuttleManager, flightChangeDateSelectionViewModelBuilder, getAvailabilityRequestBuilder, dateUtils, iBAnalyticsManager);
  }
}
