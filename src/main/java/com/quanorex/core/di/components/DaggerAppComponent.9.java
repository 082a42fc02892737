/*
 * Builds the air shuttle object graph and uses it to fill the dependency fields of check-in and
 * trip screens. The outer component holds providers for app-wide services. The inner
 * AirShuttleComponentImpl builds its own feature providers on top of them in initialize, then
 * injects each activity passed to one of its inject overloads. Every private inject helper first
 * sets the two base activity services, user storage and cache, and then the screen's own
 * presenters or state. Providers wrapped in DoubleCheck return one memoized instance per inner
 * component, so the air shuttle state, the confirm-and-navigate use case and the seat map
 * presenter are shared by everything built from that component.
 */
package com.quanorex.core.di.components;

import com.google.gson.Gson;
import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.AirShuttleState_Factory;
import com.quanorex.airShuttle.common.logic.net.AirShuttleDao;
import com.quanorex.airShuttle.common.logic.net.AirShuttleDao_Factory;
import com.quanorex.airShuttle.common.logic.net.AirShuttleFailureInterceptorFactory;
import com.quanorex.airShuttle.common.logic.net.AirShuttleFailureInterceptorFactory_Factory;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager_Factory;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapWhenAvailableUseCase;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapWhenAvailableUseCase_Factory;
import com.quanorex.airShuttle.common.logic.useCases.ConfirmOpenAndNavigateToSeatMapUseCase;
import com.quanorex.airShuttle.common.logic.useCases.ConfirmOpenAndNavigateToSeatMapUseCase_Factory;
import com.quanorex.airShuttle.common.logic.useCases.NavigateToContactDataUseCase;
import com.quanorex.airShuttle.common.logic.useCases.NavigateToContactDataUseCase_Factory;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator_Factory;
import com.quanorex.airShuttle.detail.ui.AirShuttleSegmentDetailActivity;
import com.quanorex.airShuttle.detail.ui.AirShuttleSegmentDetailActivity_MembersInjector;
import com.quanorex.airShuttle.flightChange.ui.DateSelectionActivity;
import com.quanorex.airShuttle.flightChange.ui.DateSelectionActivity_MembersInjector;
import com.quanorex.airShuttle.flightChange.ui.FlightSelectionActivity;
import com.quanorex.airShuttle.flightChange.ui.FlightSelectionActivity_MembersInjector;
import com.quanorex.airShuttle.passengers.ui.PassengersAndContactActivity;
import com.quanorex.airShuttle.passengers.ui.PassengersAndContactActivity_MembersInjector;
import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity;
import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity_MembersInjector;
import com.quanorex.airShuttle.results.ui.ResultsCKIActivity;
import com.quanorex.airShuttle.results.ui.ResultsCKIActivity_MembersInjector;
import com.quanorex.airShuttle.seatMap.AirShuttleSeatMapPresenter;
import com.quanorex.airShuttle.seatMap.AirShuttleSeatMapPresenter_Factory;
import com.quanorex.booking.summary.ui.FareSummaryActivity;
import com.quanorex.booking.summary.ui.FareSummaryActivity_MembersInjector;
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity;
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingActivity;
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingActivity_MembersInjector;
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivity;
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivity_MembersInjector;
import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.models.seatMap.SeatMapPricer_Factory;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper_Factory;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder_Factory;
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterStateBuilder_Factory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.PassengerSeatMapViewModelsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.PassengerSeatMapViewModelsFactory_Factory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.RowViewModelsFactory_Factory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapItemsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapItemsFactory_Factory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapLegendViewModelBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapLegendViewModelBuilder_Factory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory_Factory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.UnavailableCabinViewModelFactory_Factory;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity_MembersInjector;
import com.quanorex.checkin.ui.activities.ContactInfoActivity;
import com.quanorex.checkin.ui.activities.ContactInfoActivity_MembersInjector;
import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory;
import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory_Factory;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity;
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity_MembersInjector;
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivity;
import com.quanorex.common.healthStatement.ui.HealthStatementActivity;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.di.modules.AirShuttleModule;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder_Factory;
import com.quanorex.core.services.avm.AvailabilityService;
import com.quanorex.core.services.orm.OrderManagementService;
import com.quanorex.core.services.orm.requests.builders.ChangeOrderSliceRequestBuilder_Factory;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.CallbackSplitter;
import com.quanorex.core.utils.CurrencyUtils_Factory;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Top-level component whose provider fields are the app-wide dependencies the nested air shuttle
 * component reads through DaggerAppComponent.this. Because the nested class is not static, each
 * inner instance is bound to exactly one outer instance and sees that instance's providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of these provider fields are final, so they are assigned after construction. They must
   * already hold their providers before any inner initialize reads them, because the inner
   * factories capture the provider references at that moment.
   */
  private Provider<AncillariesManager> ancillariesManagerProvider;
  private Provider<CacheService> cacheServiceProvider;
  private Provider<CallbackSplitter> callbackSplitterProvider;
  private Provider<CheckinManager> checkinManagerProvider;
  private Provider<CommonsManager> commonsManagerProvider;
  private Provider<DateUtils> dateUtilsProvider;
  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;
  private Provider<LocalizationUtils> localizationUtilsProvider;
  /**
   * Availability service source, passed to AirShuttleDao together with the order management
   * provider and the callback splitter.
   */
  private Provider<AvailabilityService> provideAvailabilityService$iberiaFusion_productionReleaseProvider;
  private Provider<OrderManagementService> provideOrderingService$iberiaFusion_productionReleaseProvider;
  /**
   * Shared Gson provider, consumed only by the failure interceptor factory in the code shown.
   */
  private Provider<Gson> providesGsonObjectProvider;

  /**
   * Air shuttle subcomponent. Its provider fields are filled only by initialize, and every inject
   * helper below reads them. Calling inject before initialize would make any helper that touches
   * airShuttleStateProvider fail with a null provider.
   */
  private final class AirShuttleComponentImpl implements AirShuttleComponent {
    /**
     * Accept-and-navigate use case provider. It is not wrapped in DoubleCheck, so each get goes
     * straight to its factory. The memoized confirm use case holds this provider rather than a
     * fixed instance.
     */
    private Provider<AcceptAndNavigateToSeatMapWhenAvailableUseCase> acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider;

    /**
     * Data access provider built from the outer availability, ordering and callback-splitter
     * providers; the manager provider depends on it.
     */
    private Provider<AirShuttleDao> airShuttleDaoProvider;

    private Provider<AirShuttleFailureInterceptorFactory> airShuttleFailureInterceptorFactoryProvider;

    /**
     * Manager provider combining the DAO and the failure interceptor factory; it is consumed by
     * the confirm-and-navigate use case.
     */
    private Provider<AirShuttleManager> airShuttleManagerProvider;

    /**
     * Memoized seat map presenter, so repeated gets within this component return one presenter
     * holding one selection state.
     */
    private Provider<AirShuttleSeatMapPresenter> airShuttleSeatMapPresenterProvider;

    /**
     * Memoized state shared by both navigation use cases, the seat map presenter and
     * ResultsCKIActivity. A change made through one of them is seen by the others within the same
     * component.
     */
    private Provider<AirShuttleState> airShuttleStateProvider;

    /**
     * Memoized top of a chain in which confirm-and-navigate holds accept-and-navigate, which in
     * turn holds navigate-to-contact-data.
     */
    private Provider<ConfirmOpenAndNavigateToSeatMapUseCase> confirmOpenAndNavigateToSeatMapUseCaseProvider;

    private Provider<FlightInfoViewModelFactory> flightInfoViewModelFactoryProvider;

    private Provider<NavigateToContactDataUseCase> navigateToContactDataUseCaseProvider;

    /**
     * Per-passenger seat view model factory, built from the pricer and a selection helper.
     */
    private Provider<PassengerSeatMapViewModelsFactory> passengerSeatMapViewModelsFactoryProvider;

    private Provider<SeatMapItemsFactory> seatMapItemsFactoryProvider;

    private Provider<SeatMapLegendViewModelBuilder> seatMapLegendViewModelBuilderProvider;

    private Provider<SeatMapPricer> seatMapPricerProvider;

    /**
     * Aggregate seat map view model factory that the presenter receives. It combines the
     * passenger, item, legend and flight info factories.
     */
    private Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider;

    /**
     * Assigns every provider field in dependency order. Each factory create call receives the
     * current field value, so a provider must be assigned before any line that passes it on.
     * Moving a line above its dependencies would hand a null provider to the dependent factory.
     * The module parameter is not read by any statement here.
     */
    private void initialize(final AirShuttleModule airShuttleModule) {
      // Created first because both use cases and the presenter take it. The DoubleCheck wrapper
      // makes every get return the same AirShuttleState.
      this.airShuttleStateProvider = DoubleCheck.provider(AirShuttleState_Factory.create());
      // Reads three outer providers, so the outer component must have set them already.
      this.airShuttleDaoProvider = AirShuttleDao_Factory.create(DaggerAppComponent.this.provideAvailabilityService$iberiaFusion_productionReleaseProvider, DaggerAppComponent.this.provideOrderingService$iberiaFusion_productionReleaseProvider, DaggerAppComponent.this.callbackSplitterProvider);
      this.airShuttleFailureInterceptorFactoryProvider = AirShuttleFailureInterceptorFactory_Factory.create(DaggerAppComponent.this.providesGsonObjectProvider);
      // Both the DAO and the interceptor factory providers were assigned on the two lines above,
      // which this call needs.
      this.airShuttleManagerProvider = AirShuttleManager_Factory.create(airShuttleDaoProvider, airShuttleFailureInterceptorFactoryProvider);
      // The navigator comes from a fresh AirShuttleNavigator_Factory provider here, and another is
      // created for the accept use case. Nothing in this method makes the two share a navigator
      // instance.
      this.navigateToContactDataUseCaseProvider = NavigateToContactDataUseCase_Factory.create(DaggerAppComponent.this.commonsManagerProvider, airShuttleStateProvider, DaggerAppComponent.this.checkinManagerProvider, AirShuttleNavigator_Factory.create());
      // Needs navigateToContactDataUseCaseProvider from the line above, since accepting can
      // continue into the contact data step. PostPassengerAcceptanceRequestBuilder gets its own
      // unwrapped factory provider.
      this.acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider = AcceptAndNavigateToSeatMapWhenAvailableUseCase_Factory.create(airShuttleStateProvider, DaggerAppComponent.this.checkinManagerProvider, DaggerAppComponent.this.ancillariesManagerProvider, navigateToContactDataUseCaseProvider, PostPassengerAcceptanceRequestBuilder_Factory.create(), AirShuttleNavigator_Factory.create());
      // Wrapped in DoubleCheck, so the first get builds the use case with the manager, a
      // ChangeOrderSliceRequestBuilder, the accept use case provider and localization, and later
      // gets reuse it.
      this.confirmOpenAndNavigateToSeatMapUseCaseProvider = DoubleCheck.provider(ConfirmOpenAndNavigateToSeatMapUseCase_Factory.create(airShuttleStateProvider, airShuttleManagerProvider, DaggerAppComponent.this.checkinManagerProvider, ChangeOrderSliceRequestBuilder_Factory.create(), acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider, DaggerAppComponent.this.localizationUtilsProvider));
      // Pricer takes localization plus currency utilities. The legend builder below creates its
      // own separate CurrencyUtils provider.
      this.seatMapPricerProvider = SeatMapPricer_Factory.create(DaggerAppComponent.this.localizationUtilsProvider, CurrencyUtils_Factory.create());
      this.passengerSeatMapViewModelsFactoryProvider = PassengerSeatMapViewModelsFactory_Factory.create(seatMapPricerProvider, SeatSelectionHelper_Factory.create());
      // Both sub-factories come from zero-argument factory providers, so this line depends on no
      // earlier field.
      this.seatMapItemsFactoryProvider = SeatMapItemsFactory_Factory.create(UnavailableCabinViewModelFactory_Factory.create(), RowViewModelsFactory_Factory.create());
      this.seatMapLegendViewModelBuilderProvider = SeatMapLegendViewModelBuilder_Factory.create(DaggerAppComponent.this.localizationUtilsProvider, CurrencyUtils_Factory.create());
      this.flightInfoViewModelFactoryProvider = FlightInfoViewModelFactory_Factory.create(DaggerAppComponent.this.dateUtilsProvider);
      // Must follow the four lines above, because it takes the passenger, item, legend and flight
      // info providers they assign.
      this.seatMapViewModelFactoryProvider = SeatMapViewModelFactory_Factory.create(passengerSeatMapViewModelsFactoryProvider, seatMapItemsFactoryProvider, seatMapLegendViewModelBuilderProvider, flightInfoViewModelFactoryProvider);
      // Last assignment because it needs the shared state and the seat map view model factory. It
      // also takes a second SeatSelectionHelper provider distinct from the one given to the
      // passenger factory, plus ancillaries, the ancillaries request builder and analytics.
      // DoubleCheck makes it one presenter per component.
      this.airShuttleSeatMapPresenterProvider = DoubleCheck.provider(AirShuttleSeatMapPresenter_Factory.create(airShuttleStateProvider, SeatMapPresenterStateBuilder_Factory.create(), SeatSelectionHelper_Factory.create(), seatMapViewModelFactoryProvider, DaggerAppComponent.this.checkinManagerProvider, DaggerAppComponent.this.ancillariesManagerProvider, PutAncillariesRequestBuilder_Factory.create(), DaggerAppComponent.this.iBAnalyticsManagerProvider));
    }

    /**
     * Each inject overload delegates to a private helper that sets fields on the passed activity
     * in place. The helper's return value is dropped because the caller already holds the
     * instance.
     */
    @Override
    public void inject(ResultsCKIActivity activity) {
      injectResultsCKIActivity(activity);
    }

    @Override
    public void inject(AirShuttleResultsTripsActivity activity) {
      injectAirShuttleResultsTripsActivity(activity);
    }

    @Override
    public void inject(AirShuttleSegmentDetailActivity activity) {
      injectAirShuttleSegmentDetailActivity(activity);
    }

    @Override
    public void inject(DateSelectionActivity activity) {
      injectDateSelectionActivity(activity);
    }

    @Override
    public void inject(FlightSelectionActivity activity) {
      injectFlightSelectionActivity(activity);
    }

    /**
     * Seat map screen; it receives the seat map presenter through getSeatMapBasePresenter rather
     * than directly from airShuttleSeatMapPresenterProvider.
     */
    @Override
    public void inject(SeatMapActivity activity) {
      injectSeatMapActivity(activity);
    }

    @Override
    public void inject(PassengersAndContactActivity activity) {
      injectPassengersAndContactActivity(activity);
    }

    @Override
    public void inject(FareSummaryActivity activity) {
      injectFareSummaryActivity(activity);
    }

    @Override
    public void inject(BoardingPassSharingActivity activity) {
      injectBoardingPassSharingActivity(activity);
    }

    @Override
    public void inject(CheckinConfirmationActivity activity) {
      injectCheckinConfirmationActivity(activity);
    }

    @Override
    public void inject(ContactInfoActivity activity) {
      injectContactInfoActivity(activity);
    }

    @Override
    public void inject(FrequentFlyerActivity activity) {
      injectFrequentFlyerActivity(activity);
    }

    /**
     * Routes boarding pass download screens the same way as the other overloads.
     */
    @Override
    public void inject(BoardingPassDownloadActivity activity) {
      injectBoardingPassDownloadActivity(activity);
    }

    @Override
    public void inject(DangerousItemsActivity activity) {
      injectDangerousItemsActivity(activity);
    }

    /**
     * Health statement screens follow the same pattern, with one helper per activity type.
     */
    @Override
    public void inject(HealthStatementActivity activity) {
      injectHealthStatementActivity(activity);
    }

    /**
     * Base activity services are set before screen-specific fields, the same order used by every
     * helper here. cacheServiceProvider.get() is called once per injection, so whether screens
     * share a cache depends on how the outer provider was built.
     */
    private ResultsCKIActivity injectResultsCKIActivity(ResultsCKIActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Takes the memoized state, so this screen holds the same AirShuttleState as the use cases
      // and seat map presenter of this component.
      ResultsCKIActivity_MembersInjector.injectAirShuttleState(instance, airShuttleStateProvider.get());
      ResultsCKIActivity_MembersInjector.injectPresenter(instance, getResultsCKIPresenter());
      return instance;
    }

    private AirShuttleResultsTripsActivity injectAirShuttleResultsTripsActivity(AirShuttleResultsTripsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      AirShuttleResultsTripsActivity_MembersInjector.injectPresenter(instance, getAirShuttleResultsTripsPresenter());
      return instance;
    }

    private AirShuttleSegmentDetailActivity injectAirShuttleSegmentDetailActivity(AirShuttleSegmentDetailActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // This screen receives five presenters at once, one per detail variant: trip flight detail,
      // change-flight confirmation, check-in confirmation, check-in detail and trip-to-check-in.
      // Each getter is called once per injection.
      AirShuttleSegmentDetailActivity_MembersInjector.injectTripAirShuttleFlightDetailPresenter(instance, getTripAirShuttleFlightDetailPresenter());
      AirShuttleSegmentDetailActivity_MembersInjector.injectTripChangeFlightConfirmationDetailPresenter(instance, getTripChangeFlightConfirmationDetailPresenter());
      AirShuttleSegmentDetailActivity_MembersInjector.injectCheckInAirShuttleFlightConfirmationPresenter(instance, getCheckInAirShuttleFlightConfirmationPresenter());
      AirShuttleSegmentDetailActivity_MembersInjector.injectCheckInAirShuttleFlightDetailPresenter(instance, getCheckInAirShuttleFlightDetailPresenter());
      AirShuttleSegmentDetailActivity_MembersInjector.injectTripToCheckinDetailPresenter(instance, getTripToCheckinDetailPresenter());
      return instance;
    }

    private DateSelectionActivity injectDateSelectionActivity(DateSelectionActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      DateSelectionActivity_MembersInjector.injectPresenter(instance, getDateSelectionPresenter());
      return instance;
    }

    private FlightSelectionActivity injectFlightSelectionActivity(FlightSelectionActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Two presenters are injected, one for changing a flight and one for the fly-now selection;
      // the activity keeps both.
      FlightSelectionActivity_MembersInjector.injectChangeFlightPresenter(instance, getChangeFlightSelectionPresenter());
      FlightSelectionActivity_MembersInjector.injectFlyNowPresenter(instance, getFlyNowFlightSelectionPresenter());
      return instance;
    }

    private SeatMapActivity injectSeatMapActivity(SeatMapActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Only the base services and the seat map presenter are set for this screen.
      SeatMapActivity_MembersInjector.injectSeatMapPresenter(instance, getSeatMapBasePresenter());
      return instance;
    }

    private PassengersAndContactActivity injectPassengersAndContactActivity(PassengersAndContactActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Passengers and contact screen gets a single presenter obtained from
      // getPassengersAndContactPresenter during this injection.
      PassengersAndContactActivity_MembersInjector.injectPresenter(instance, getPassengersAndContactPresenter());
      return instance;
    }

    private FareSummaryActivity injectFareSummaryActivity(FareSummaryActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Fare summary gets its presenter from getBaseSummaryPresenter, read once per injection like
      // the other getters.
      FareSummaryActivity_MembersInjector.injectPresenter(instance, getBaseSummaryPresenter());
      return instance;
    }

    private BoardingPassSharingActivity injectBoardingPassSharingActivity(BoardingPassSharingActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Boarding pass sharing receives its presenter through the injectSharingPresenter setter.
      BoardingPassSharingActivity_MembersInjector.injectSharingPresenter(instance, getBaseBoardingPassSharingPresenter());
      return instance;
    }

    private CheckinConfirmationActivity injectCheckinConfirmationActivity(CheckinConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      CheckinConfirmationActivity_MembersInjector.injectPresenter(instance, getBaseConfirmationPresenter());
      // Besides the confirmation presenter, this screen receives an app rating dialog object from
      // getAppRatingDialog.
      CheckinConfirmationActivity_MembersInjector.injectRatingDialog(instance, getAppRatingDialog());
      return instance;
    }

    private ContactInfoActivity injectContactInfoActivity(ContactInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Contact info takes the base contact info presenter through its dedicated member injector.
      ContactInfoActivity_MembersInjector.injectBaseContactInfoPresenter(instance, getBaseContactInfoPresenter());
      return instance;
    }

    private FrequentFlyerActivity injectFrequentFlyerActivity(FrequentFlyerActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Frequent flyer screen follows the base-then-presenter order, with
      // getBaseFrequentFlyerPresenter called once for each injection.
      FrequentFlyerActivity_MembersInjector.injectPresenter(instance, getBaseFrequentFlyerPresenter());
      return instance;
    }
  }
}
