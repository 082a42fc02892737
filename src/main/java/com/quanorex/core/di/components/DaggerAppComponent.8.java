/*
 * Wires the air shuttle check-in flow by hand. Each private getter of the inner component
 * constructs one presenter or view model builder and calls other getters for its parts, so asking
 * for a presenter builds its whole tree of helpers again on every call. Shared collaborators come
 * from provider fields: four on the outer class and three on the inner one. Where a presenter is
 * exposed through a base type, the concrete presenter is built first. It is then handed, with the
 * module, to a static factory method that returns the base type. Each provider field must be set
 * before any getter that reads it runs.
 */
package com.quanorex.core.di.components;
import com.quanorex.airShuttle.bpShare.AirShuttleBoardingPassSharingPresenter;
import com.quanorex.airShuttle.checkinConfirmation.AirShuttleConfirmationPresenter;
import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.useCases.ConfirmOpenAndNavigateToSeatMapUseCase;
import com.quanorex.airShuttle.common.logic.utils.RetrieveOrderHelper;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.detail.logic.presenters.CheckInAirShuttleFlightConfirmationPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.CheckInAirShuttleFlightDetailPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.TripToCheckinDetailPresenter;
import com.quanorex.airShuttle.flightChange.logic.ChangeFlightSelectionPresenter;
import com.quanorex.airShuttle.flightChange.logic.DateSelectionPresenter;
import com.quanorex.airShuttle.flightChange.logic.FlyNowFlightSelectionPresenter;
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.DateSelectionViewModelBuilder;
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.FlightLineViewModelBuilder;
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.FlightSelectionViewModelBuilder;
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.FlyNowSelectionViewModelBuilder;
import com.quanorex.airShuttle.passengers.logic.PassengersAndContactPresenter;
import com.quanorex.airShuttle.passengers.logic.state.PassengersAndContactPresenterStateBuilder;
import com.quanorex.airShuttle.passengers.logic.utils.PassengerFormItemImageMapper;
import com.quanorex.airShuttle.passengers.logic.utils.PassengersAndContactStateUpdater;
import com.quanorex.airShuttle.passengers.logic.utils.PassengersAndContactValidator;
import com.quanorex.airShuttle.passengers.logic.viewModels.builders.ContactInfoCardsViewModelBuilder;
import com.quanorex.airShuttle.passengers.logic.viewModels.builders.FrequentFlyerCardViewModelBuilder;
import com.quanorex.airShuttle.passengers.logic.viewModels.builders.PassengerInfoCardViewModelBuilder;
import com.quanorex.airShuttle.passengers.logic.viewModels.builders.PassengersAndContactNavigationViewModelBuilder;
import com.quanorex.airShuttle.passengers.logic.viewModels.builders.PassengersAndContactViewModelBuilder;
import com.quanorex.airShuttle.seatMap.AirShuttleSeatMapPresenter;
import com.quanorex.booking.passengers.logic.utils.ValidationErrorMessageComposer;
import com.quanorex.booking.summary.logic.AirShuttleSummaryPresenter;
import com.quanorex.booking.summary.logic.BaseSummaryPresenter;
import com.quanorex.booking.summary.logic.viewModels.builders.AirShuttleSummaryViewModelBuilder;
import com.quanorex.booking.summary.logic.viewModels.builders.FareSummaryViewModelBuilder;
import com.quanorex.booking.upselling.logic.viewModels.builders.FareConditionViewModelBuilder;
import com.quanorex.checkin.boardingPassDownload.logic.BoardingPassDownloadPresenter;
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModelBuilder;
import com.quanorex.checkin.bpShare.logic.presenters.BaseBoardingPassSharingPresenter;
import com.quanorex.checkin.bpShare.logic.viewModels.factories.BoardingPassFormatItemViewModelFactory;
import com.quanorex.checkin.bpShare.logic.viewModels.factories.BoardingPassSharingViewModelFactory;
import com.quanorex.checkin.bpShare.logic.viewModels.factories.PassengerEmailItemViewModelFactory;
import com.quanorex.checkin.frequentFlyer.logic.presenters.AirShuttleFrequentFlyerPresenter;
import com.quanorex.checkin.frequentFlyer.logic.presenters.BaseFrequentFlyerPresenter;
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterStateBuilder;
import com.quanorex.checkin.frequentFlyer.logic.viewModels.FrequentFlyerViewModelBuilder;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.presenters.AirShuttleContactInfoPresenter;
import com.quanorex.checkin.presenters.BaseContactInfoPresenter;
import com.quanorex.checkin.results.logic.CheckinPassengerViewModelBuilder;
import com.quanorex.checkin.seat.seatmap.logic.presenters.SeatMapBasePresenter;
import com.quanorex.checkin.ui.viewModels.factories.ContactInfoViewModelFactory;
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState;
import com.quanorex.common.checkinConfirmation.logic.BaseConfirmationPresenter;
import com.quanorex.common.dangerousItems.DangerousItemsFlowState;
import com.quanorex.common.dangerousItems.logic.DangerousItemsPresenter;
import com.quanorex.common.healthStatement.logic.HealthStatementPresenter;
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder;
import com.quanorex.common.views.AppRatingDialog;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.di.modules.AirShuttleModule;
import com.quanorex.core.di.modules.AirShuttleModule_ProvideSeatMapPresenterFactory;
import com.quanorex.core.di.modules.AirShuttleModule_ProvidesBaseBoardingPassSharingPresenterFactory;
import com.quanorex.core.di.modules.AirShuttleModule_ProvidesBaseConfirmationPresenterFactory;
import com.quanorex.core.di.modules.AirShuttleModule_ProvidesContactInfoPresenterFactory;
import com.quanorex.core.di.modules.AirShuttleModule_ProvidesDangerousItemsFlowStateFactory;
import com.quanorex.core.di.modules.AirShuttleModule_ProvidesFareSummaryFactory;
import com.quanorex.core.di.modules.AirShuttleModule_ProvidesFrequentFlyerPresenterFactory;
import com.quanorex.core.di.modules.AirShuttleModule_ProvidesSuitableForBoardingPassStateFactory;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;
import com.quanorex.core.services.orm.requests.builders.ChangeOrderContactInfoRequestBuilder;
import com.quanorex.core.services.pacc.requests.builders.UpdateAdditionalInfoRequestBuilder;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.core.utils.PassengerTypeMapper;

import javax.inject.Provider;

/**
 * Holds the app-wide providers that the inner component reads directly. Because
 * AirShuttleComponentImpl is a non-static inner class, each of its instances belongs to one
 * DaggerAppComponent and reads that instance's provider fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the boarding pass sharing, confirmation, contact info, frequent flyer and boarding
   * pass download presenters. Whether they share one manager depends on what this provider returns
   * on repeated get() calls.
   */
  private Provider<CheckinManager> checkinManagerProvider;

  /**
   * Read only by the confirmation and frequent flyer presenter getters.
   */
  private Provider<CommonsManager> commonsManagerProvider;

  /**
   * Read by most presenter getters. The flight detail, trip detail, confirmation, frequent flyer,
   * dangerous items and health statement presenters are built without it.
   */
  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Read once per builder or presenter that needs localization. A single composite getter can
   * therefore call get() several times, as the passengers and contact builder shows.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  // Builds the presenters and view model builders of the air shuttle flow.
  private final class AirShuttleComponentImpl implements AirShuttleComponent {
    /**
     * Passed to every static factory call below together with the concrete object, so the module
     * decides what each base-typed getter returns.
     */
    private final AirShuttleModule airShuttleModule;

    /**
     * Only the module is set here. The three inner provider fields are not assigned in this
     * constructor and stay null until set, so a getter that reads one before then throws
     * NullPointerException.
     */
    private AirShuttleComponentImpl(AirShuttleModule airShuttleModule) {
      this.airShuttleModule = airShuttleModule;
    }

    /**
     * Read only by the flight confirmation presenter getter. The other navigate use cases in this
     * component come from getter methods instead.
     */
    private Provider<ConfirmOpenAndNavigateToSeatMapUseCase> confirmOpenAndNavigateToSeatMapUseCaseProvider;

    /**
     * Flow state passed to twelve of the fifteen presenters built here, and to the two module
     * factories that derive the boarding pass and dangerous items states. Whether all of them see
     * one object depends on this provider.
     */
    private Provider<AirShuttleState> airShuttleStateProvider;

    /**
     * Read only through getSeatMapBasePresenter, which takes the seat map presenter from this
     * provider rather than constructing it here.
     */
    private Provider<AirShuttleSeatMapPresenter> airShuttleSeatMapPresenterProvider;

    /**
     * Each call yields a new presenter with a fresh AirShuttleNavigator and segment detail
     * builder. The state, the confirm-and-navigate use case, localization and analytics come from
     * providers.
     */
    private CheckInAirShuttleFlightConfirmationPresenter getCheckInAirShuttleFlightConfirmationPresenter(
        ) {
      return new CheckInAirShuttleFlightConfirmationPresenter(airShuttleStateProvider.get(), getAirShuttleSegmentDetailViewModelBuilder(), confirmOpenAndNavigateToSeatMapUseCaseProvider.get(), new AirShuttleNavigator(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Takes three navigate use cases plus the manager. A new GetAvailabilityRequestBuilder and
     * AirShuttleNavigator are made per call, so two detail presenters never share those two
     * objects.
     */
    private CheckInAirShuttleFlightDetailPresenter getCheckInAirShuttleFlightDetailPresenter() {
      return new CheckInAirShuttleFlightDetailPresenter(airShuttleStateProvider.get(), getAirShuttleSegmentDetailViewModelBuilder(), getAirShuttleManager(), new GetAvailabilityRequestBuilder(), getAcceptAndNavigateToSeatMapUseCase(), getAcceptAndNavigateToSeatMapWhenAvailableUseCase(), getAcceptAndNavigateToBoardingCardUseCase(), localizationUtilsProvider.get(), new AirShuttleNavigator());
    }

    /**
     * Built from only the flow state, the segment detail builder and the use case for reaching
     * boarding passes from trips, with no localization or analytics.
     */
    private TripToCheckinDetailPresenter getTripToCheckinDetailPresenter() {
      return new TripToCheckinDetailPresenter(airShuttleStateProvider.get(), getAirShuttleSegmentDetailViewModelBuilder(), getNavigateToBoardingPassesFromTripsUseCase());
    }

    /**
     * Each call makes a new segment info builder and asks getDateUtils and the localization
     * provider once each.
     */
    private DateSelectionViewModelBuilder getDateSelectionViewModelBuilder() {
      return new DateSelectionViewModelBuilder(getSegmentInfoViewModelBuilder(), getDateUtils(), localizationUtilsProvider.get());
    }

    /**
     * Date utils reach this presenter twice: once directly and once inside its view model builder.
     * Whether that is one object depends on getDateUtils.
     */
    private DateSelectionPresenter getDateSelectionPresenter() {
      return new DateSelectionPresenter(airShuttleStateProvider.get(), getAirShuttleManager(), getDateSelectionViewModelBuilder(), new GetAvailabilityRequestBuilder(), getDateUtils(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Called by both the flight selection and the fly now builders, so each of those gets its own
     * line builder instance.
     */
    private FlightLineViewModelBuilder getFlightLineViewModelBuilder() {
      return new FlightLineViewModelBuilder(getDateUtils(), localizationUtilsProvider.get());
    }

    /**
     * One call runs getDateUtils twice, once inside getFlightLineViewModelBuilder and once for
     * this builder. It runs localizationUtilsProvider.get() twice in the same way.
     */
    private FlightSelectionViewModelBuilder getFlightSelectionViewModelBuilder() {
      return new FlightSelectionViewModelBuilder(getSegmentInfoViewModelBuilder(), getFlightLineViewModelBuilder(), getDateUtils(), localizationUtilsProvider.get());
    }

    /**
     * Unlike the fly now presenter, this one gets no manager, navigator or localization, only the
     * state, its view model builder and analytics.
     */
    private ChangeFlightSelectionPresenter getChangeFlightSelectionPresenter() {
      return new ChangeFlightSelectionPresenter(airShuttleStateProvider.get(), getFlightSelectionViewModelBuilder(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Constructor arguments are positional. Here the line builder comes first and the segment info
     * builder last, the reverse of the flight selection builder, so the order must follow this
     * class's own constructor.
     */
    private FlyNowSelectionViewModelBuilder getFlyNowSelectionViewModelBuilder() {
      return new FlyNowSelectionViewModelBuilder(getFlightLineViewModelBuilder(), getDateUtils(), getSegmentInfoViewModelBuilder());
    }

    /**
     * Gets a fresh fly now builder and navigator per call, while state, localization and analytics
     * come from providers.
     */
    private FlyNowFlightSelectionPresenter getFlyNowFlightSelectionPresenter() {
      return new FlyNowFlightSelectionPresenter(airShuttleStateProvider.get(), getFlyNowSelectionViewModelBuilder(), getAirShuttleManager(), new AirShuttleNavigator(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
    }

    /**
     * The concrete seat map presenter comes from its provider, and the module turns it into the
     * SeatMapBasePresenter returned here.
     */
    private SeatMapBasePresenter getSeatMapBasePresenter() {
      return AirShuttleModule_ProvideSeatMapPresenterFactory.provideSeatMapPresenter(airShuttleModule, airShuttleSeatMapPresenterProvider.get());
    }

    /**
     * Each state builder gets its own new RetrieveOrderHelper.
     */
    private PassengersAndContactPresenterStateBuilder getPassengersAndContactPresenterStateBuilder(
        ) {
      return new PassengersAndContactPresenterStateBuilder(new RetrieveOrderHelper());
    }

    /**
     * Uses a new PassengerTypeMapper per call along with localization and date utils.
     */
    private PassengerInfoCardViewModelBuilder getPassengerInfoCardViewModelBuilder() {
      return new PassengerInfoCardViewModelBuilder(new PassengerTypeMapper(), localizationUtilsProvider.get(), getDateUtils());
    }

    private ContactInfoCardsViewModelBuilder getContactInfoCardsViewModelBuilder() {
      return new ContactInfoCardsViewModelBuilder(localizationUtilsProvider.get());
    }

    private FrequentFlyerCardViewModelBuilder getFrequentFlyerCardViewModelBuilder() {
      return new FrequentFlyerCardViewModelBuilder(localizationUtilsProvider.get());
    }

    private PassengersAndContactNavigationViewModelBuilder getPassengersAndContactNavigationViewModelBuilder(
        ) {
      return new PassengersAndContactNavigationViewModelBuilder(localizationUtilsProvider.get(), new PassengerFormItemImageMapper());
    }

    /**
     * Builds four sub-builders, each of which calls localizationUtilsProvider.get() once. So one
     * call performs four get() calls, plus one getDateUtils call from the passenger info card
     * builder.
     */
    private PassengersAndContactViewModelBuilder getPassengersAndContactViewModelBuilder() {
      return new PassengersAndContactViewModelBuilder(getPassengerInfoCardViewModelBuilder(), getContactInfoCardsViewModelBuilder(), getFrequentFlyerCardViewModelBuilder(), getPassengersAndContactNavigationViewModelBuilder());
    }

    /**
     * Every validator gets its own new FormValidatorUtils. The same holds for the boarding pass
     * sharing presenter and the contact info validator.
     */
    private PassengersAndContactValidator getPassengersAndContactValidator() {
      return new PassengersAndContactValidator(new FormValidatorUtils());
    }

    /**
     * Turns validation results into messages using localization from the provider.
     */
    private ValidationErrorMessageComposer getValidationErrorMessageComposer() {
      return new ValidationErrorMessageComposer(localizationUtilsProvider.get());
    }

    /**
     * Nine positional arguments. The contact info request builder and the state updater are new
     * per call, while state, manager and analytics are shared through providers and getters.
     */
    private PassengersAndContactPresenter getPassengersAndContactPresenter() {
      return new PassengersAndContactPresenter(airShuttleStateProvider.get(), getPassengersAndContactPresenterStateBuilder(), getPassengersAndContactViewModelBuilder(), new ChangeOrderContactInfoRequestBuilder(), new PassengersAndContactStateUpdater(), getPassengersAndContactValidator(), getAirShuttleManager(), getValidationErrorMessageComposer(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Start of the summary chain: a new fare condition builder goes into the fare summary builder,
     * which goes into the air shuttle summary builder.
     */
    private FareSummaryViewModelBuilder getFareSummaryViewModelBuilder() {
      return new FareSummaryViewModelBuilder(new FareConditionViewModelBuilder());
    }

    private AirShuttleSummaryViewModelBuilder getAirShuttleSummaryViewModelBuilder() {
      return new AirShuttleSummaryViewModelBuilder(getFareSummaryViewModelBuilder());
    }

    /**
     * Concrete summary presenter; callers that need the base type use getBaseSummaryPresenter.
     */
    private AirShuttleSummaryPresenter getAirShuttleSummaryPresenter() {
      return new AirShuttleSummaryPresenter(airShuttleStateProvider.get(), getAirShuttleSummaryViewModelBuilder(), iBAnalyticsManagerProvider.get());
    }

    /**
     * The module receives a freshly built summary presenter and returns it as
     * BaseSummaryPresenter. Each call therefore rebuilds the whole three-builder chain.
     */
    private BaseSummaryPresenter getBaseSummaryPresenter() {
      return AirShuttleModule_ProvidesFareSummaryFactory.providesFareSummary(airShuttleModule, getAirShuttleSummaryPresenter());
    }

    private PassengerEmailItemViewModelFactory getPassengerEmailItemViewModelFactory() {
      return new PassengerEmailItemViewModelFactory(localizationUtilsProvider.get());
    }

    /**
     * Combines a localized email item factory with a new format item factory.
     */
    private BoardingPassSharingViewModelFactory getBoardingPassSharingViewModelFactory() {
      return new BoardingPassSharingViewModelFactory(getPassengerEmailItemViewModelFactory(), new BoardingPassFormatItemViewModelFactory());
    }

    /**
     * Needs both file and user storage along with the check-in manager. This presenter creates its
     * own FormValidatorUtils rather than taking a validator.
     */
    private AirShuttleBoardingPassSharingPresenter getAirShuttleBoardingPassSharingPresenter() {
      return new AirShuttleBoardingPassSharingPresenter(airShuttleStateProvider.get(), localizationUtilsProvider.get(), new FormValidatorUtils(), checkinManagerProvider.get(), getFileStorageService(), getBoardingPassSharingViewModelFactory(), getUserStorageService(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Wraps the concrete sharing presenter through the module so callers see only
     * BaseBoardingPassSharingPresenter.
     */
    private BaseBoardingPassSharingPresenter getBaseBoardingPassSharingPresenter() {
      return AirShuttleModule_ProvidesBaseBoardingPassSharingPresenterFactory.providesBaseBoardingPassSharingPresenter(airShuttleModule, getAirShuttleBoardingPassSharingPresenter());
    }

    /**
     * Reads both outer managers and user storage, with a new navigator per call.
     */
    private AirShuttleConfirmationPresenter getAirShuttleConfirmationPresenter() {
      return new AirShuttleConfirmationPresenter(airShuttleStateProvider.get(), new AirShuttleNavigator(), checkinManagerProvider.get(), commonsManagerProvider.get(), getUserStorageService());
    }

    /**
     * The module maps the concrete confirmation presenter to BaseConfirmationPresenter.
     */
    private BaseConfirmationPresenter getBaseConfirmationPresenter() {
      return AirShuttleModule_ProvidesBaseConfirmationPresenterFactory.providesBaseConfirmationPresenter(airShuttleModule, getAirShuttleConfirmationPresenter());
    }

    /**
     * The dialog is built only from the user storage service.
     */
    private AppRatingDialog getAppRatingDialog() {
      return new AppRatingDialog(getUserStorageService());
    }

    /**
     * Written with its full package name, so this getter always builds the checkin validators
     * version with a new FormValidatorUtils.
     */
    private com.quanorex.checkin.validators.ContactInfoValidator getContactInfoValidator() {
      return new com.quanorex.checkin.validators.ContactInfoValidator(new FormValidatorUtils());
    }

    /**
     * Each factory gets a new CheckinPassengerViewModelBuilder.
     */
    private ContactInfoViewModelFactory getContactInfoViewModelFactory() {
      return new ContactInfoViewModelFactory(new CheckinPassengerViewModelBuilder());
    }

    /**
     * Localization is read from the provider here as well.
     */
    private NewsletterRequestBuilder getNewsletterRequestBuilder() {
      return new NewsletterRequestBuilder(localizationUtilsProvider.get());
    }

    /**
     * Thirteen positional arguments. localizationUtilsProvider.get() runs twice, once directly and
     * once inside getNewsletterRequestBuilder. The three navigate use cases appear in a different
     * order than in the flight detail presenter, so each slot must match this constructor.
     */
    private AirShuttleContactInfoPresenter getAirShuttleContactInfoPresenter() {
      return new AirShuttleContactInfoPresenter(airShuttleStateProvider.get(), checkinManagerProvider.get(), getUserManager(), getContactInfoValidator(), getContactInfoViewModelFactory(), localizationUtilsProvider.get(), getAcceptAndNavigateToBoardingCardUseCase(), getAcceptAndNavigateToSeatMapUseCase(), getLocale(), getUserStorageService(), getNewsletterRequestBuilder(), getAcceptAndNavigateToSeatMapWhenAvailableUseCase(), iBAnalyticsManagerProvider.get());
    }

    /**
     * The module exposes the concrete contact info presenter as BaseContactInfoPresenter.
     */
    private BaseContactInfoPresenter getBaseContactInfoPresenter() {
      return AirShuttleModule_ProvidesContactInfoPresenterFactory.providesContactInfoPresenter(airShuttleModule, getAirShuttleContactInfoPresenter());
    }

    /**
     * Uses its own new PassengerTypeMapper rather than sharing one with the passenger info card
     * builder.
     */
    private FrequentFlyerViewModelBuilder getFrequentFlyerViewModelBuilder() {
      return new FrequentFlyerViewModelBuilder(new PassengerTypeMapper());
    }

    /**
     * Flow state is the last argument here, unlike most presenters in this component. The request
     * and state builders are new per call.
     */
    private AirShuttleFrequentFlyerPresenter getAirShuttleFrequentFlyerPresenter() {
      return new AirShuttleFrequentFlyerPresenter(commonsManagerProvider.get(), checkinManagerProvider.get(), new UpdateAdditionalInfoRequestBuilder(), getFrequentFlyerViewModelBuilder(), new FrequentFlyerPresenterStateBuilder(), airShuttleStateProvider.get());
    }

    /**
     * The module returns the concrete frequent flyer presenter as BaseFrequentFlyerPresenter.
     */
    private BaseFrequentFlyerPresenter getBaseFrequentFlyerPresenter() {
      return AirShuttleModule_ProvidesFrequentFlyerPresenterFactory.providesFrequentFlyerPresenter(airShuttleModule, getAirShuttleFrequentFlyerPresenter());
    }

    /**
     * The module derives this boarding pass state from whatever the flow state provider returns.
     */
    private SuitableForBoardingPassState getSuitableForBoardingPassState() {
      return AirShuttleModule_ProvidesSuitableForBoardingPassStateFactory.providesSuitableForBoardingPassState(airShuttleModule, airShuttleStateProvider.get());
    }

    private BoardingPassDownloadViewModelBuilder getBoardingPassDownloadViewModelBuilder() {
      return new BoardingPassDownloadViewModelBuilder(localizationUtilsProvider.get(), getDateUtils());
    }

    /**
     * Reaches the flow state only through getSuitableForBoardingPassState, not through
     * airShuttleStateProvider directly. It needs nine collaborators, including file utils and file
     * storage.
     */
    private BoardingPassDownloadPresenter getBoardingPassDownloadPresenter() {
      return new BoardingPassDownloadPresenter(checkinManagerProvider.get(), getUserManager(), getUserStorageService(), getSuitableForBoardingPassState(), localizationUtilsProvider.get(), getFileUtils(), getFileStorageService(), getBoardingPassDownloadViewModelBuilder(), iBAnalyticsManagerProvider.get());
    }

    /**
     * The module derives the dangerous items state from the flow state provider's value.
     */
    private DangerousItemsFlowState getDangerousItemsFlowState() {
      return AirShuttleModule_ProvidesDangerousItemsFlowStateFactory.providesDangerousItemsFlowState(airShuttleModule, airShuttleStateProvider.get());
    }

    /**
     * The presenter's only dependency is the derived flow state, built anew per call.
     */
    private DangerousItemsPresenter getDangerousItemsPresenter() {
      return new DangerousItemsPresenter(getDangerousItemsFlowState());
    }

    /**
     * Needs nothing but localization, so it shares no flow state with the other presenters.
     */
    private HealthStatementPresenter getHealthStatementPresenter() {
      return new HealthStatementPresenter(localizationUtilsProvider.get());
    }
  }
}
