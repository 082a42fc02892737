/*
 * Dagger factory that builds PassengersAndSegmentsPresenter from fourteen dependencies. The
 * constructor and create only store providers, and nothing is resolved until get asks each
 * provider for a value and hands them to newInstance, the one place the presenter's constructor is
 * called. Every step passes the dependencies by position, so adding or removing one means updating
 * the fields, the constructor, create, get and newInstance in the same order.
 */
package com.quanorex.checkin.results.logic;

import com.quanorex.booking.upselling.logic.viewModels.builders.FareWarningDialogViewModelBuilder;
import com.quanorex.checkin.common.logic.utils.AirShuttleToCheckinStateBridge;
import com.quanorex.checkin.common.logic.viewModels.builders.CheckinSegmentViewModelFactory;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;
import com.quanorex.checkin.results.logic.utils.SegmentSelectionHelper;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersAndSegmentsPresenter_Factory implements Factory<PassengersAndSegmentsPresenter> {
  /**
   * Providers are stored instead of resolved values so that each get resolves afresh; whether a
   * dependency is shared between presenters depends on how its own binding is scoped, not on this
   * class.
   */
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CheckinSegmentViewModelFactory> checkinSegmentViewModelFactoryProvider;

  private final Provider<SegmentSelectionHelper> segmentSelectionHelperProvider;

  private final Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider;

  private final Provider<AirShuttleToCheckinStateBridge> airShuttleToCheckinStateBridgeProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * This builder comes from the booking upselling package, so the presenter depends on a type
   * outside the check-in packages.
   */
  private final Provider<FareWarningDialogViewModelBuilder> fareWarningDialogViewModelBuilderProvider;

  /**
   * CheckinPassengerViewModelBuilder has no import, so it resolves to a type in this same package.
   */
  private final Provider<CheckinPassengerViewModelBuilder> checkinPassengerViewModelBuilderProvider;

  /**
   * Stores the providers without calling them, so building the factory constructs no dependencies;
   * the parameter order matches the fields and must match create.
   */
  public PassengersAndSegmentsPresenter_Factory(
      Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinSegmentViewModelFactory> checkinSegmentViewModelFactoryProvider,
      Provider<SegmentSelectionHelper> segmentSelectionHelperProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<AirShuttleToCheckinStateBridge> airShuttleToCheckinStateBridgeProvider,
      Provider<UserManager> userManagerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<FareWarningDialogViewModelBuilder> fareWarningDialogViewModelBuilderProvider,
      Provider<CheckinPassengerViewModelBuilder> checkinPassengerViewModelBuilderProvider) {
    // The fields are final, so the set of providers is fixed once the factory exists.
    this.checkinStateProvider = checkinStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.checkinSegmentViewModelFactoryProvider = checkinSegmentViewModelFactoryProvider;
    this.segmentSelectionHelperProvider = segmentSelectionHelperProvider;
    this.postPassengerAcceptanceRequestBuilderProvider = postPassengerAcceptanceRequestBuilderProvider;
    this.airShuttleToCheckinStateBridgeProvider = airShuttleToCheckinStateBridgeProvider;
    this.userManagerProvider = userManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.fareWarningDialogViewModelBuilderProvider = fareWarningDialogViewModelBuilderProvider;
    this.checkinPassengerViewModelBuilderProvider = checkinPassengerViewModelBuilderProvider;
  }

  /**
   * Each call reads all fourteen providers in the order the presenter's constructor lists its
   * parameters and returns a new presenter, so an unscoped dependency is built fresh for every
   * presenter.
   */
  @Override
  public PassengersAndSegmentsPresenter get() {
    // All arguments are evaluated before newInstance runs, so if any provider throws, get fails
    // and no presenter is built.
    return newInstance(checkinStateProvider.get(), checkinManagerProvider.get(), commonsManagerProvider.get(), ancillariesManagerProvider.get(), localizationUtilsProvider.get(), checkinSegmentViewModelFactoryProvider.get(), segmentSelectionHelperProvider.get(), postPassengerAcceptanceRequestBuilderProvider.get(), airShuttleToCheckinStateBridgeProvider.get(), userManagerProvider.get(), dateUtilsProvider.get(), iBAnalyticsManagerProvider.get(), fareWarningDialogViewModelBuilderProvider.get(), checkinPassengerViewModelBuilderProvider.get());
  }

  /**
   * Wraps the given providers in a fresh factory on every call rather than returning one shared
   * instance.
   */
  public static PassengersAndSegmentsPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinSegmentViewModelFactory> checkinSegmentViewModelFactoryProvider,
      Provider<SegmentSelectionHelper> segmentSelectionHelperProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<AirShuttleToCheckinStateBridge> airShuttleToCheckinStateBridgeProvider,
      Provider<UserManager> userManagerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<FareWarningDialogViewModelBuilder> fareWarningDialogViewModelBuilderProvider,
      Provider<CheckinPassengerViewModelBuilder> checkinPassengerViewModelBuilderProvider) {
    return new PassengersAndSegmentsPresenter_Factory(checkinStateProvider, checkinManagerProvider, commonsManagerProvider, ancillariesManagerProvider, localizationUtilsProvider, checkinSegmentViewModelFactoryProvider, segmentSelectionHelperProvider, postPassengerAcceptanceRequestBuilderProvider, airShuttleToCheckinStateBridgeProvider, userManagerProvider, dateUtilsProvider, iBAnalyticsManagerProvider, fareWarningDialogViewModelBuilderProvider, checkinPassengerViewModelBuilderProvider);
  }

  /**
   * Builds the presenter directly from ready values without going through providers; the argument
   * list mirrors the presenter constructor position by position.
   */
  public static PassengersAndSegmentsPresenter newInstance(CheckinState checkinState,
      CheckinManager checkinManager, CommonsManager commonsManager,
      AncillariesManager ancillariesManager, LocalizationUtils localizationUtils,
      CheckinSegmentViewModelFactory checkinSegmentViewModelFactory,
      SegmentSelectionHelper segmentSelectionHelper,
      PostPassengerAcceptanceRequestBuilder postPassengerAcceptanceRequestBuilder,
      AirShuttleToCheckinStateBridge airShuttleToCheckinStateBridge, UserManager userManager,
      DateUtils dateUtils, IBAnalyticsManager IBAnalyticsManager,
      FareWarningDialogViewModelBuilder fareWarningDialogViewModelBuilder,
      CheckinPassengerViewModelBuilder checkinPassengerViewModelBuilder) {
    // The parameter IBAnalyticsManager is spelled like its type; in this argument list the name
    // refers to the parameter value, not the type.
    return new PassengersAndSegmentsPresenter(checkinState, checkinManager, commonsManager, ancillariesManager, localizationUtils, checkinSegmentViewModelFactory, segmentSelectionHelper, postPassengerAcceptanceRequestBuilder, airShuttleToCheckinStateBridge, userManager, dateUtils, IBAnalyticsManager, fareWarningDialogViewModelBuilder, checkinPassengerViewModelBuilder);
  }
}
