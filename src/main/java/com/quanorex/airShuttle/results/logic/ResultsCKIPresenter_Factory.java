/*
 * Builds ResultsCKIPresenter instances for Dagger from nine providers. create records the
 * providers without calling them. Each get() resolves all nine in constructor order and hands the
 * values to newInstance, which calls the presenter constructor. Any failure inside a provider
 * therefore appears only when a presenter is requested. No presenter is kept, so every get()
 * yields a new one. How far that new presenter shares state, such as its AirShuttleState, with
 * others depends on the scoping of the providers passed in.
 */
package com.quanorex.airShuttle.results.logic;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.results.logic.viewModels.builders.ResultCKIViewModelBuilder;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResultsCKIPresenter_Factory implements Factory<ResultsCKIPresenter> {
  /**
   * Held as a provider, so the state object is looked up on each get() rather than fixed when the
   * factory is made.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<AirShuttleManager> airShuttleManagerProvider;

  private final Provider<ResultCKIViewModelBuilder> resultCKIViewModelBuilderProvider;

  private final Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider;

  private final Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider;

  /**
   * The navigator is resolved together with the other eight dependencies on each get(), so the
   * presenter receives it through its constructor.
   */
  private final Provider<AirShuttleNavigator> airShuttleNavigatorProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private so that create is the only way to build the factory. The parameter order must line up
   * with create and with the field assignments.
   */
  private ResultsCKIPresenter_Factory(Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<ResultCKIViewModelBuilder> resultCKIViewModelBuilderProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.airShuttleManagerProvider = airShuttleManagerProvider;
    this.resultCKIViewModelBuilderProvider = resultCKIViewModelBuilderProvider;
    this.getAvailabilityRequestBuilderProvider = getAvailabilityRequestBuilderProvider;
    this.checkinToAirShuttleStateBridgeProvider = checkinToAirShuttleStateBridgeProvider;
    this.airShuttleNavigatorProvider = airShuttleNavigatorProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  /**
   * Each call makes nine provider lookups and then one constructor call. For example, three
   * requests give three presenters and twenty-seven lookups, with no caching in this class.
   */
  @Override
  public ResultsCKIPresenter get() {
    return newInstance(airShuttleStateProvider.get(), commonsManagerProvider.get(), airShuttleManagerProvider.get(), resultCKIViewModelBuilderProvider.get(), getAvailabilityRequestBuilderProvider.get(), checkinToAirShuttleStateBridgeProvider.get(), airShuttleNavigatorProvider.get(), checkinManagerProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * Only stores the providers, in the same order as the constructor. A provider that would fail is
   * not touched until get().
   */
  public static ResultsCKIPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<ResultCKIViewModelBuilder> resultCKIViewModelBuilderProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new ResultsCKIPresenter_Factory(airShuttleStateProvider, commonsManagerProvider, airShuttleManagerProvider, resultCKIViewModelBuilderProvider, getAvailabilityRequestBuilderProvider, checkinToAirShuttleStateBridgeProvider, airShuttleNavigatorProvider, checkinManagerProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Builds a presenter from already resolved values, so callers holding plain instances need no
   * providers. get() goes through here too, which keeps a single place that calls the constructor.
   */
  public static ResultsCKIPresenter newInstance(AirShuttleState airShuttleState,
      CommonsManager commonsManager, AirShuttleManager airShuttleManager,
      ResultCKIViewModelBuilder resultCKIViewModelBuilder,
      GetAvailabilityRequestBuilder getAvailabilityRequestBuilder,
      CheckinToAirShuttleStateBridge checkinToAirShuttleStateBridge,
      AirShuttleNavigator airShuttleNavigator, CheckinManager checkinManager,
      IBAnalyticsManager iBAnalyticsManager) {
    // All nine parameter types are distinct, so a wrong argument order here would fail to compile
    // rather than swap two dependencies.
    return new ResultsCKIPresenter(airShuttleState, commonsManager, airShuttleManager, resultCKIViewModelBuilder, getAvailabilityRequestBuilder, checkinToAirShuttleStateBridge, airShuttleNavigator, checkinManager, iBAnalyticsManager);
  }
}
