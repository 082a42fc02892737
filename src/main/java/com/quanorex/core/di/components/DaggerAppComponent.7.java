/*
 * Builds the application's object graph by hand. The outer component keeps one provider per shared
 * service, and two inner components use those providers to assemble screen dependencies. The user
 * component fills each login or biometric activity in two stages: first the base activity fields
 * (user storage and cache service), then the screen's own presenter. The air shuttle component
 * builds presenters and use cases by chaining small factory methods. Each of those methods
 * constructs new objects on every call and pulls shared services from the outer providers. Both
 * inner classes are non-static, so they read the same outer provider fields, and those fields must
 * be assigned before either builds anything or get() fails with a NullPointerException.
 */
package com.quanorex.core.di.components;

import com.google.gson.Gson;
import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.models.AvailableActionsForSegmentHelper;
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge;
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge;
import com.quanorex.airShuttle.common.logic.net.AirShuttleDao;
import com.quanorex.airShuttle.common.logic.net.AirShuttleFailureInterceptorFactory;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToBoardingCardUseCase;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapUseCase;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapWhenAvailableUseCase;
import com.quanorex.airShuttle.common.logic.useCases.ConfirmOpenAndNavigateToSeatMapUseCase;
import com.quanorex.airShuttle.common.logic.useCases.NavigateToBoardingPassesFromTripsUseCase;
import com.quanorex.airShuttle.common.logic.useCases.NavigateToContactDataUseCase;
import com.quanorex.airShuttle.common.logic.useCases.NavigateToFlyNowFromTripsUseCase;
import com.quanorex.airShuttle.common.logic.useCases.NavigateToSeatMapFromTripsUseCase;
import com.quanorex.airShuttle.common.logic.useCases.RetrieveSegmentActionUseCase;
import com.quanorex.airShuttle.common.logic.utils.RetrieveOrderHelper;
import com.quanorex.airShuttle.common.logic.viewModels.builders.CheckinSegmentStatusViewModelBuilder;
import com.quanorex.airShuttle.common.logic.viewModels.builders.SegmentViewModelBuilder;
import com.quanorex.airShuttle.common.logic.viewModels.builders.TripSegmentViewModelBuilder;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.detail.logic.presenters.TripAirShuttleFlightDetailPresenter;
import com.quanorex.airShuttle.detail.logic.presenters.TripChangeFlightConfirmationDetailPresenter;
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder;
import com.quanorex.airShuttle.results.logic.AirShuttleResultsTripsPresenter;
import com.quanorex.airShuttle.results.logic.ResultsCKIPresenter;
import com.quanorex.airShuttle.results.logic.viewModels.builders.AirShuttleResultsTripsViewModelBuilder;
import com.quanorex.airShuttle.results.logic.viewModels.builders.ResultCKIViewModelBuilder;
import com.quanorex.airShuttle.seatMap.AirShuttleSeatMapPresenter;
import com.quanorex.booking.summary.logic.viewModels.builders.FlightInfoViewModelBuilderHelper;
import com.quanorex.checkin.common.logic.utils.AirShuttleToCheckinStateBridge;
import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.PassengerSeatMapViewModelsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapItemsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapLegendViewModelBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory;
import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.biometric.BiometricCheckActivity;
import com.quanorex.common.biometric.BiometricCheckActivity_MembersInjector;
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivity;
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivity_MembersInjector;
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormActivity;
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormActivity_MembersInjector;
import com.quanorex.common.biometric.waitConfirmation.ui.BiometricWaitConfirmationActivity;
import com.quanorex.common.biometric.waitConfirmation.ui.BiometricWaitConfirmationActivity_MembersInjector;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.di.modules.AirShuttleModule;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.avm.AvailabilityService;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;
import com.quanorex.core.services.orm.OrderManagementService;
import com.quanorex.core.services.orm.requests.builders.ChangeOrderSliceRequestBuilder;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.user.biometric.ui.BiometricRegisterActivity;
import com.quanorex.user.biometric.ui.BiometricRegisterActivity_MembersInjector;
import com.quanorex.user.check_your_inbox.logic.CheckYourInboxPresenter;
import com.quanorex.user.check_your_inbox.ui.CheckYourInboxActivity;
import com.quanorex.user.check_your_inbox.ui.CheckYourInboxActivity_MembersInjector;
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity;
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity_MembersInjector;
import com.quanorex.user.forgotten_username.ui.ForgottenUsernameActivity;
import com.quanorex.user.forgotten_username.ui.ForgottenUsernameActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding shared dependencies as Provider fields that the inner
 * component classes read directly instead of receiving them as constructor arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each use below calls get() again rather than caching the result. Whether that yields one
   * shared instance or a new one is decided where the provider is bound, not here.
   */
  private Provider<CacheService> cacheServiceProvider;

  /**
   * Supplies the availability service that getAirShuttleDao passes as the DAO's first argument.
   */
  private Provider<AvailabilityService> provideAvailabilityService$iberiaFusion_productionReleaseProvider;

  /**
   * Supplies the order management service that getAirShuttleDao passes as the DAO's second
   * argument.
   */
  private Provider<OrderManagementService> provideOrderingService$iberiaFusion_productionReleaseProvider;

  /**
   * Gson instance handed to every AirShuttleFailureInterceptorFactory built by the air shuttle
   * component.
   */
  private Provider<Gson> providesGsonObjectProvider;

  private Provider<LocalizationUtils> localizationUtilsProvider;

  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private Provider<CommonsManager> commonsManagerProvider;

  private Provider<CheckinManager> checkinManagerProvider;

  /**
   * Each of the three state bridge providers has exactly one consumer in the air shuttle
   * component. This one feeds ResultsCKIPresenter, the trips bridge feeds
   * AirShuttleResultsTripsPresenter, and the shuttle-to-checkin bridge feeds
   * RetrieveSegmentActionUseCase.
   */
  private Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider;

  private Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider;

  private Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

  private Provider<AncillariesManager> ancillariesManagerProvider;

  private Provider<AirShuttleToCheckinStateBridge> airShuttleToCheckinStateBridgeProvider;

  /**
   * Injects members into user-area activities. Every inject method sets the BaseActivity fields
   * before the screen presenter and returns the same instance it was given.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Biometric register screen: base fields first, then the register presenter from
     * getBiometricRegisterPresenter.
     */
    private BiometricRegisterActivity injectBiometricRegisterActivity(
        BiometricRegisterActivity instance) {
      // The user storage service comes from getUserStorageService on each injection, while the
      // cache service is read from the outer component's provider.
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      BiometricRegisterActivity_MembersInjector.injectRegisterPresenter(
        instance, getBiometricRegisterPresenter());
      return instance;
    }

    /**
     * Registration form screen: same two-stage order, with the presenter from
     * getBiometricRegisterFormPresenter.
     */
    private BiometricRegistrationFormActivity injectBiometricRegistrationFormActivity(
        BiometricRegistrationFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      BiometricRegistrationFormActivity_MembersInjector.injectPresenter(
        instance, getBiometricRegisterFormPresenter());
      return instance;
    }

    /**
     * Wait-confirmation screen: base fields, then the presenter from
     * getBiometricWaitConfirmationPresenter.
     */
    private BiometricWaitConfirmationActivity injectBiometricWaitConfirmationActivity(
        BiometricWaitConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      BiometricWaitConfirmationActivity_MembersInjector.injectPresenter(
        instance, getBiometricWaitConfirmationPresenter());
      return instance;
    }

    /**
     * Flow-error screen: base fields, then the presenter from getBiometricFlowErrorPresenter.
     */
    private BiometricFlowErrorActivity injectBiometricFlowErrorActivity(
        BiometricFlowErrorActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      BiometricFlowErrorActivity_MembersInjector.injectPresenter(
        instance, getBiometricFlowErrorPresenter());
      return instance;
    }

    /**
     * Biometric check screen: base fields, then the presenter from getBiometricCheckPresenter.
     */
    private BiometricCheckActivity injectBiometricCheckActivity(BiometricCheckActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      BiometricCheckActivity_MembersInjector.injectPresenter(instance, getBiometricCheckPresenter());
      return instance;
    }

    /**
     * Forgotten password screen: base fields, then the presenter from
     * getForgottenPasswordPresenter.
     */
    private ForgottenPasswordActivity injectForgottenPasswordActivity(
        ForgottenPasswordActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      ForgottenPasswordActivity_MembersInjector.injectPresenter(instance, getForgottenPasswordPresenter());
      return instance;
    }

    /**
     * Forgotten username screen. Its injector exposes injectMPresenter rather than
     * injectPresenter, so the call must use that name.
     */
    private ForgottenUsernameActivity injectForgottenUsernameActivity(
        ForgottenUsernameActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      ForgottenUsernameActivity_MembersInjector.injectMPresenter(
        instance, getForgottenUsernamePresenter());
      return instance;
    }

    private CheckYourInboxActivity injectCheckYourInboxActivity(CheckYourInboxActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      // This presenter takes no dependencies and is constructed inline, so each injected
      // CheckYourInboxActivity receives its own new presenter.
      CheckYourInboxActivity_MembersInjector.injectMPresenter(instance, new CheckYourInboxPresenter());
      return instance;
    }
  }

  /**
   * Builds air shuttle presenters and use cases. Its factory methods call each other to form a
   * tree and combine its own state provider with the outer component's shared services.
   */
  private final class AirShuttleComponentImpl implements AirShuttleComponent {
    private Provider<ConfirmOpenAndNavigateToSeatMapUseCase> confirmOpenAndNavigateToSeatMapUseCaseProvider;

    private Provider<AirShuttleDao> airShuttleDaoProvider;

    private Provider<AirShuttleFailureInterceptorFactory> airShuttleFailureInterceptorFactoryProvider;

    private Provider<AirShuttleManager> airShuttleManagerProvider;

    private Provider<FlightInfoViewModelFactory> flightInfoViewModelFactoryProvider;

    private Provider<SeatMapLegendViewModelBuilder> seatMapLegendViewModelBuilderProvider;

    /**
     * Every presenter and use case built below takes the shuttle state from this provider, so they
     * all share whatever instance it supplies.
     */
    private Provider<AirShuttleState> airShuttleStateProvider;

    private Provider<NavigateToContactDataUseCase> navigateToContactDataUseCaseProvider;

    private Provider<AcceptAndNavigateToSeatMapWhenAvailableUseCase> acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider;

    private Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider;

    private Provider<PassengerSeatMapViewModelsFactory> passengerSeatMapViewModelsFactoryProvider;

    private Provider<AirShuttleSeatMapPresenter> airShuttleSeatMapPresenterProvider;

    private Provider<SeatMapPricer> seatMapPricerProvider;

    private Provider<SeatMapItemsFactory> seatMapItemsFactoryProvider;

    /**
     * Kept as a field in addition to being passed to initialize during construction.
     */
    private final AirShuttleModule airShuttleModule;

    /**
     * Private, so only code within the outer class can create this component. The module is stored
     * before initialize runs with it.
     */
    private AirShuttleComponentImpl(AirShuttleModule airShuttleModule) {
      this.airShuttleModule = airShuttleModule;
      initialize(airShuttleModule);
    }

    /**
     * Creates a new DAO per call from the availability service, the order management service and
     * the callback splitter.
     */
    private AirShuttleDao getAirShuttleDao() {
      return new AirShuttleDao(provideAvailabilityService$iberiaFusion_productionReleaseProvider.get(),
      provideOrderingService$iberiaFusion_productionReleaseProvider.get(), getCallbackSplitter());
    }

    /**
     * A new interceptor factory per call, sharing the outer Gson provider.
     */
    private AirShuttleFailureInterceptorFactory getAirShuttleFailureInterceptorFactory() {
      return new AirShuttleFailureInterceptorFactory(providesGsonObjectProvider.get());
    }

    /**
     * Each call makes a new manager with its own DAO and interceptor factory, so managers are
     * never shared between consumers. For example, getAirShuttleResultsTripsPresenter ends up with
     * two: one passed directly and one inside the fly-now use case reached through
     * RetrieveSegmentActionUseCase.
     */
    private AirShuttleManager getAirShuttleManager() {
      return new AirShuttleManager(getAirShuttleDao(), getAirShuttleFailureInterceptorFactory());
    }

    private FlightInfoViewModelBuilderHelper getFlightInfoViewModelBuilderHelper() {
      return new FlightInfoViewModelBuilderHelper(localizationUtilsProvider.get());
    }

    /**
     * The segment info builder receives its own FlightInfoViewModelBuilderHelper. Callers that
     * also pass a helper directly, such as getSegmentViewModelBuilder, therefore hold two separate
     * helpers.
     */
    private SegmentInfoViewModelBuilder getSegmentInfoViewModelBuilder() {
      return new SegmentInfoViewModelBuilder(getDateUtils(), getFlightInfoViewModelBuilderHelper());
    }

    private CheckinSegmentStatusViewModelBuilder getCheckinSegmentStatusViewModelBuilder() {
      return new CheckinSegmentStatusViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * One call reads localizationUtilsProvider four times: inside the segment info helper, for the
     * status builder, for the direct helper and as the last argument.
     * AvailableActionsForSegmentHelper needs no arguments and is built inline.
     */
    private SegmentViewModelBuilder getSegmentViewModelBuilder() {
      return new SegmentViewModelBuilder(getSegmentInfoViewModelBuilder(), getCheckinSegmentStatusViewModelBuilder(), getFlightInfoViewModelBuilderHelper(), new AvailableActionsForSegmentHelper(), localizationUtilsProvider.get());
    }

    private ResultCKIViewModelBuilder getResultCKIViewModelBuilder() {
      return new ResultCKIViewModelBuilder(getSegmentViewModelBuilder());
    }

    /**
     * Sole consumer of the checkin-to-shuttle bridge. It also gets its own
     * GetAvailabilityRequestBuilder and AirShuttleNavigator, built fresh for this presenter.
     */
    private ResultsCKIPresenter getResultsCKIPresenter() {
      return new ResultsCKIPresenter(airShuttleStateProvider.get(), commonsManagerProvider.get(), getAirShuttleManager(), getResultCKIViewModelBuilder(), new GetAvailabilityRequestBuilder(), checkinToAirShuttleStateBridgeProvider.get(), new AirShuttleNavigator(), checkinManagerProvider.get(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Same inputs as getSegmentViewModelBuilder except AvailableActionsForSegmentHelper, which
     * this builder does not take.
     */
    private TripSegmentViewModelBuilder getTripSegmentViewModelBuilder() {
      return new TripSegmentViewModelBuilder(getSegmentInfoViewModelBuilder(), getCheckinSegmentStatusViewModelBuilder(), getFlightInfoViewModelBuilderHelper(), localizationUtilsProvider.get());
    }

    private AirShuttleResultsTripsViewModelBuilder getAirShuttleResultsTripsViewModelBuilder() {
      return new AirShuttleResultsTripsViewModelBuilder(getTripSegmentViewModelBuilder(), localizationUtilsProvider.get());
    }

    /**
     * Shares the state provider and checkin manager, but builds its own manager, availability
     * request builder and navigator.
     */
    private NavigateToFlyNowFromTripsUseCase getNavigateToFlyNowFromTripsUseCase() {
      return new NavigateToFlyNowFromTripsUseCase(airShuttleStateProvider.get(), checkinManagerProvider.get(), getAirShuttleManager(), new GetAvailabilityRequestBuilder(), new AirShuttleNavigator());
    }

    /**
     * Rebuilt by every accept use case below rather than shared, so each accept flow holds a
     * distinct contact data use case.
     */
    private NavigateToContactDataUseCase getNavigateToContactDataUseCase() {
      return new NavigateToContactDataUseCase(commonsManagerProvider.get(), airShuttleStateProvider.get(), checkinManagerProvider.get(), new AirShuttleNavigator());
    }

    /**
     * Same argument list and order as getAcceptAndNavigateToSeatMapWhenAvailableUseCase. The two
     * differ only in the class constructed.
     */
    private AcceptAndNavigateToSeatMapUseCase getAcceptAndNavigateToSeatMapUseCase() {
      return new AcceptAndNavigateToSeatMapUseCase(airShuttleStateProvider.get(), checkinManagerProvider.get(), ancillariesManagerProvider.get(), getNavigateToContactDataUseCase(), new PostPassengerAcceptanceRequestBuilder(), new AirShuttleNavigator());
    }

    /**
     * Wraps one new AcceptAndNavigateToSeatMapUseCase, which brings its own contact data use case
     * and navigator.
     */
    private NavigateToSeatMapFromTripsUseCase getNavigateToSeatMapFromTripsUseCase() {
      return new NavigateToSeatMapFromTripsUseCase(airShuttleStateProvider.get(), checkinManagerProvider.get(), getAcceptAndNavigateToSeatMapUseCase());
    }

    private AcceptAndNavigateToSeatMapWhenAvailableUseCase getAcceptAndNavigateToSeatMapWhenAvailableUseCase() {
      return new AcceptAndNavigateToSeatMapWhenAvailableUseCase(airShuttleStateProvider.get(), checkinManagerProvider.get(), ancillariesManagerProvider.get(), getNavigateToContactDataUseCase(), new PostPassengerAcceptanceRequestBuilder(), new AirShuttleNavigator());
    }

    /**
     * Takes the same dependencies as the two seat map accept cases, but with the shuttle state
     * fifth instead of first. Edits here must follow this constructor's order, not its siblings'.
     */
    private AcceptAndNavigateToBoardingCardUseCase getAcceptAndNavigateToBoardingCardUseCase() {
      return new AcceptAndNavigateToBoardingCardUseCase(checkinManagerProvider.get(), ancillariesManagerProvider.get(), getNavigateToContactDataUseCase(), new PostPassengerAcceptanceRequestBuilder(), airShuttleStateProvider.get(), new AirShuttleNavigator());
    }

    /**
     * Combines two accept flows, one for seat map when available and one for the boarding card.
     * Each builds its own NavigateToContactDataUseCase, so this method creates two.
     */
    private NavigateToBoardingPassesFromTripsUseCase getNavigateToBoardingPassesFromTripsUseCase() {
      return new NavigateToBoardingPassesFromTripsUseCase(airShuttleStateProvider.get(), checkinManagerProvider.get(), getAcceptAndNavigateToSeatMapWhenAvailableUseCase(), getAcceptAndNavigateToBoardingCardUseCase());
    }

    /**
     * Rebuilds the whole trips action tree on each call. Tracing it gives three
     * NavigateToContactDataUseCase objects: one through the seat map path and two through the
     * boarding passes path. It also constructs AirShuttleNavigator eight times: one here, one for
     * fly now, two on the seat map path and four on the boarding passes path.
     */
    private RetrieveSegmentActionUseCase getRetrieveSegmentActionUseCase() {
      return new RetrieveSegmentActionUseCase(airShuttleStateProvider.get(), checkinManagerProvider.get(), new AirShuttleNavigator(), airShuttleToCheckinStateBridgeProvider.get(), getNavigateToFlyNowFromTripsUseCase(), getNavigateToSeatMapFromTripsUseCase(), getNavigateToBoardingPassesFromTripsUseCase());
    }

    /**
     * Sole consumer of the trips-to-shuttle bridge and of the booking search cache manager. It
     * receives a full new RetrieveSegmentActionUseCase tree.
     */
    private AirShuttleResultsTripsPresenter getAirShuttleResultsTripsPresenter() {
      return new AirShuttleResultsTripsPresenter(airShuttleStateProvider.get(), getAirShuttleResultsTripsViewModelBuilder(), commonsManagerProvider.get(), getRetrieveSegmentActionUseCase(), tripsToAirShuttleStateBridgeProvider.get(), completeBookingSearchCacheManagerProvider.get(), getAirShuttleManager(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Builds both a SegmentViewModelBuilder and a TripSegmentViewModelBuilder, each with its own
     * segment info and status builders. A third status builder is passed directly.
     */
    private AirShuttleSegmentDetailViewModelBuilder getAirShuttleSegmentDetailViewModelBuilder() {
      return new AirShuttleSegmentDetailViewModelBuilder(getSegmentViewModelBuilder(), getTripSegmentViewModelBuilder(), getCheckinSegmentStatusViewModelBuilder(), localizationUtilsProvider.get());
    }

    /**
     * Gets its own RetrieveSegmentActionUseCase, so its action tree is separate from the one
     * inside the trips presenter.
     */
    private TripAirShuttleFlightDetailPresenter getTripAirShuttleFlightDetailPresenter() {
      return new TripAirShuttleFlightDetailPresenter(airShuttleStateProvider.get(), getAirShuttleSegmentDetailViewModelBuilder(), getRetrieveSegmentActionUseCase());
    }

    /**
     * The change-slice request builder, RetrieveOrderHelper and navigator are built fresh.
     * Together with getAirShuttleManager, this gives the presenter a manager not shared with any
     * other presenter.
     */
    private TripChangeFlightConfirmationDetailPresenter getTripChangeFlightConfirmationDetailPresenter() {
      return new TripChangeFlightConfirmationDetailPresenter(airShuttleStateProvider.get(), getAirShuttleSegmentDetailViewModelBuilder(), new ChangeOrderSliceRequestBuilder(), checkinManagerProvider.get(), getAirShuttleManager(), new RetrieveOrderHelper(), localizationUtilsProvider.get(), new AirShuttleNavigator());
    }
  }
}
