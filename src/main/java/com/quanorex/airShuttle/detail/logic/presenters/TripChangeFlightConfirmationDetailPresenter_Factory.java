/*
 * Dagger factory for TripChangeFlightConfirmationDetailPresenter, which combines the air-shuttle
 * state and its view model builder with the pieces for changing an order. Those pieces are a
 * ChangeOrderSliceRequestBuilder, a CheckinManager from the checkin package, the air-shuttle
 * network manager and a RetrieveOrderHelper, plus localization and the navigator. create wraps the
 * eight providers, get() resolves them, and newInstance constructs the presenter with them in
 * constructor order.
 */
package com.quanorex.airShuttle.detail.logic.presenters;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.airShuttle.common.logic.utils.RetrieveOrderHelper;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.services.orm.requests.builders.ChangeOrderSliceRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TripChangeFlightConfirmationDetailPresenter_Factory implements Factory<TripChangeFlightConfirmationDetailPresenter> {
  /**
   * Each provider field is final and is read only by get(), so the factory holds no other state
   * and can be reused.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider;

  /**
   * The slice-change request builder and the CheckinManager come from packages outside airShuttle,
   * so their bindings must exist in whatever graph supplies this factory.
   */
  private final Provider<ChangeOrderSliceRequestBuilder> changeOrderSliceRequestBuilderProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<AirShuttleManager> airShuttleManagerProvider;

  private final Provider<RetrieveOrderHelper> retrieveOrderHelperProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<AirShuttleNavigator> airShuttleNavigatorProvider;

  /**
   * Stores the eight providers unchanged and resolves nothing, so building the factory never
   * triggers the creation of any dependency.
   */
  private TripChangeFlightConfirmationDetailPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider,
      Provider<ChangeOrderSliceRequestBuilder> changeOrderSliceRequestBuilderProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<RetrieveOrderHelper> retrieveOrderHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.segmentDetailViewModelBuilderProvider = segmentDetailViewModelBuilderProvider;
    this.changeOrderSliceRequestBuilderProvider = changeOrderSliceRequestBuilderProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.airShuttleManagerProvider = airShuttleManagerProvider;
    this.retrieveOrderHelperProvider = retrieveOrderHelperProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.airShuttleNavigatorProvider = airShuttleNavigatorProvider;
  }

  @Override
  public TripChangeFlightConfirmationDetailPresenter get() {
    // Resolves the providers left to right in the order of the newInstance parameters. With eight
    // distinct types, a misplaced argument cannot compile.
    return newInstance(airShuttleStateProvider.get(), segmentDetailViewModelBuilderProvider.get(), changeOrderSliceRequestBuilderProvider.get(), checkinManagerProvider.get(), airShuttleManagerProvider.get(), retrieveOrderHelperProvider.get(), localizationUtilsProvider.get(), airShuttleNavigatorProvider.get());
  }

  /**
   * The only public way to get this factory, since the constructor is private; the returned
   * factory keeps these providers for its whole life.
   */
  public static TripChangeFlightConfirmationDetailPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider,
      Provider<ChangeOrderSliceRequestBuilder> changeOrderSliceRequestBuilderProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<RetrieveOrderHelper> retrieveOrderHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider) {
    return new TripChangeFlightConfirmationDetailPresenter_Factory(airShuttleStateProvider, segmentDetailViewModelBuilderProvider, changeOrderSliceRequestBuilderProvider, checkinManagerProvider, airShuttleManagerProvider, retrieveOrderHelperProvider, localizationUtilsProvider, airShuttleNavigatorProvider);
  }

  /**
   * Creates a new presenter on each call from concrete values, with no caching, so a caller that
   * needs one shared presenter must keep the result itself.
   */
  public static TripChangeFlightConfirmationDetailPresenter newInstance(AirShuttleState airShuttleState, AirShuttleSegmentDetailViewModelBuilder segmentDetailViewModelBuilder, ChangeOrderSliceRequestBuilder changeOrderSliceRequestBuilder, CheckinManager checkinManager, AirShuttleManager airShuttleManager, RetrieveOrderHelper retrieveOrderHelper, LocalizationUtils localizationUtils, AirShuttleNavigator airShuttleNavigator) {
    return new TripChangeFlightConfirmationDetailPresenter(airShuttleState, segmentDetailViewModelBuilder, changeOrderSliceRequestBuilder, checkinManager, airShuttleManager, retrieveOrderHelper, localizationUtils, airShuttleNavigator);
  }
}
