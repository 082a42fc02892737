/*
 * Assembles the presenters, view-model builders and network helpers for the trips screens by
 * calling their constructors directly. The outer component holds Provider fields for shared
 * collaborators. The inner TripsComponentImpl reads those fields each time it builds an object,
 * together with outer helper getters reached through DaggerAppComponent.this. Getters chain
 * downward: a presenter getter calls the builder and factory getters it needs, and those call
 * smaller getters, so one call yields a whole object tree. Where callers need a base or abstract
 * presenter type, the concrete presenter is built first and then passed to a TripsModule factory
 * method, whose return value is what the getter hands back.
 */
package com.quanorex.core.di.components;

import com.google.gson.Gson;
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge;
import com.quanorex.airShuttle.common.logic.net.AirShuttleDao;
import com.quanorex.airShuttle.common.logic.net.AirShuttleFailureInterceptorFactory;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.checkin.common.logic.viewModels.builders.CheckinSegmentViewModelFactory;
import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper;
import com.quanorex.checkin.seat.seatmap.logic.presenters.SeatMapBasePresenter;
import com.quanorex.checkin.seat.seatmap.logic.presenters.TripsSeatMapPresenter;
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterStateBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.PassengerSeatMapViewModelsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.RowViewModelsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapItemsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapLegendViewModelBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.UnavailableCabinViewModelFactory;
import com.quanorex.checkin.seat.selector.logic.presenters.BaseSeatSelectorPresenter;
import com.quanorex.checkin.seat.selector.logic.presenters.TripsSeatSelectorPresenter;
import com.quanorex.checkin.seat.selector.logic.viewModels.factories.SeatSelectorViewModelBuilder;
import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory;
import com.quanorex.common.ancillaries.CheckinAndSeatManager;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.forms.disruptionContact.logic.DisruptionContactPresenter;
import com.quanorex.common.forms.disruptionContact.logic.DisruptionContactValidator;
import com.quanorex.common.forms.disruptionContact.logic.viewModel.DisruptionContactViewModelBuilder;
import com.quanorex.common.forms.emergencyContact.logic.EmergencyContactValidator;
import com.quanorex.common.forms.emergencyContact.logic.viewModel.EmergencyContactViewModelBuilder;
import com.quanorex.common.forms.fflyerForm.logic.FrequentFlyerFormPresenter;
import com.quanorex.common.forms.fflyerForm.logic.viewModels.FrequentFlyerFormViewModelBuilder;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder;
import com.quanorex.common.payment.confirmation.logic.ConfirmationPresenter;
import com.quanorex.common.payment.confirmation.logic.MMBConfirmationPresenter;
import com.quanorex.common.payment.confirmationPending.logic.ConfirmationPendingPresenter;
import com.quanorex.common.payment.confirmationPending.logic.viewModels.ConfirmationPendingViewModelBuilder;
import com.quanorex.common.payment.paymentForm.logic.MMBPaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator;
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder;
import com.quanorex.common.payment.paymentWithProfileCards.logic.MMBPaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator;
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder;
import com.quanorex.common.search.logic.SearchPresenter;
import com.quanorex.common.search.logic.TripSearchPresenter;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.common.search.logic.viewmodel.builder.SearchViewModelBuilder;
import com.quanorex.common.views.AppRatingDialog;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.di.modules.TripsModule;
import com.quanorex.core.di.modules.TripsModule_ProvideTripsSeatMapPresenterFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesAncillariesManagerFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesOnHoldConfirmationPresenterFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesPaymentFormPresenterFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesPaymentWithProfileCardsPresenterFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesSearchPresenterFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesTripsSeatSelectorPresenterFactory;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;
import com.quanorex.core.services.avm.AvailabilityService;
import com.quanorex.core.services.orm.OrderManagementService;
import com.quanorex.core.services.ppm.requests.builders.CheckoutPaypalRequestBuilder;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.LocalNotificationsManager;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.core.utils.NewFormValidatorUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;
import com.quanorex.trips.mmbpassenger.logic.MMBPassengerPresenter;
import com.quanorex.trips.mmbpassenger.logic.viewModels.MMBPassengerViewModelBuilder;
import com.quanorex.trips.mmbspecialneeds.logic.MMBSpecialNeedsPresenter;

import javax.inject.Provider;

/**
 * Holds the providers that the trips component reads. Because TripsComponentImpl is an inner
 * class, each of its instances is tied to one outer instance and sees that instance's fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider field is dereferenced with get() at build time. It must be assigned before any
   * TripsComponentImpl getter that uses it runs, or that call fails with a NullPointerException.
   */
  private Provider<CacheService> cacheServiceProvider;

  private Provider<LocalizationUtils> localizationUtilsProvider;

  private Provider<LocalNotificationsManager> localNotificationsManagerProvider;

  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

  private Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

  private Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider;

  /**
   * Supplies the Gson instance passed to AirShuttleFailureInterceptorFactory.
   */
  private Provider<Gson> providesGsonObjectProvider;

  /**
   * Yields the AvailabilityService used as the first constructor argument of AirShuttleDao.
   */
  private Provider<AvailabilityService> provideAvailabilityService$iberiaFusion_productionReleaseProvider;

  /**
   * Yields the OrderManagementService used as the second AirShuttleDao argument.
   */
  private Provider<OrderManagementService> provideOrderingService$iberiaFusion_productionReleaseProvider;

  /**
   * Read by the seat map presenter, both payment presenters and the trip search presenter. The
   * seat selector path instead gets a CheckinAndSeatManager that the module builds from
   * tripsManagerProvider.
   */
  private Provider<AncillariesManager> ancillariesManagerProvider;

  private Provider<TripsManager> tripsManagerProvider;

  private Provider<CommonsManager> commonsManagerProvider;

  /**
   * Feeds the frequent flyer, disruption view model and emergency contact builders and validators.
   * Each use calls get() separately.
   */
  private Provider<NewFormValidatorUtils> newFormValidatorUtilsProvider;

  /**
   * Read by most presenters built below. Whether they share one TripsState depends on what this
   * provider returns from repeated get() calls.
   */
  private Provider<TripsState> tripsStateProvider;

  /**
   * Builds trips screen objects on demand. Its only state is the module it was created with, so
   * nothing built here is cached, and each getter call constructs new instances of everything it
   * creates with new.
   */
  private final class TripsComponentImpl implements TripsComponent {
    /**
     * Passed to every TripsModule factory call, so the module's provider methods decide which
     * object is returned for the base presenter types.
     */
    private final TripsModule tripsModule;

    /**
     * Private, so instances are created only from within DaggerAppComponent. The module is stored
     * as given, with no null check.
     */
    private TripsComponentImpl(TripsModule tripsModule) {
      this.tripsModule = tripsModule;
    }

    /**
     * Builds the concrete confirmation presenter. It uses the shared trips state, search cache
     * manager, user storage, localization and analytics, plus a freshly built view model builder
     * and calendar events builder.
     */
    private MMBConfirmationPresenter getMMBConfirmationPresenter() {
      return new MMBConfirmationPresenter(
          tripsStateProvider.get(),
          getPaymentConfirmationViewModelBuilder(),
          completeBookingSearchCacheManagerProvider.get(),
          DaggerAppComponent.this.getUserStorageService(),
          localizationUtilsProvider.get(),
          iBAnalyticsManagerProvider.get(),
          getCalendarEventsBuilder());
    }

    /**
     * Builds the concrete confirmation presenter first and passes it, with the module, to the
     * module's provider method; that method's result is the ConfirmationPresenter handed to
     * callers.
     */
    private ConfirmationPresenter getConfirmationPresenter() {
      return TripsModule_ProvidesOnHoldConfirmationPresenterFactory
          .providesOnHoldConfirmationPresenter(tripsModule, getMMBConfirmationPresenter());
    }

    /**
     * Creates a rating dialog bound to the outer component's user storage service; it needs no
     * other dependency.
     */
    private AppRatingDialog getAppRatingDialog() {
      return new AppRatingDialog(DaggerAppComponent.this.getUserStorageService());
    }

    /**
     * Uses a new CurrencyUtils per builder, so currency helpers are not shared between builders
     * created here.
     */
    private ConfirmationPendingViewModelBuilder getConfirmationPendingViewModelBuilder() {
      return new ConfirmationPendingViewModelBuilder(
          localizationUtilsProvider.get(), new CurrencyUtils());
    }

    /**
     * Combines payment state, a fresh pending view model builder, localization and analytics into
     * the pending confirmation presenter.
     */
    private ConfirmationPendingPresenter getConfirmationPendingPresenter() {
      return new ConfirmationPendingPresenter(
          getSuitableForPaymentState(),
          getConfirmationPendingViewModelBuilder(),
          localizationUtilsProvider.get(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * The module turns the trips manager into a CheckinAndSeatManager; that result is what the
     * seat selector presenter receives as its manager.
     */
    private CheckinAndSeatManager getCheckinAndSeatManager() {
      return TripsModule_ProvidesAncillariesManagerFactory.providesAncillariesManager(
          tripsModule, tripsManagerProvider.get());
    }

    /**
     * Depends only on the outer date utilities.
     */
    private CheckinSegmentViewModelFactory getCheckinSegmentViewModelFactory() {
      return new CheckinSegmentViewModelFactory(DaggerAppComponent.this.getDateUtils());
    }

    /**
     * Builds a new check-in segment factory per call and passes it along with date utilities and
     * localization. The date utilities are fetched twice: once here and once inside the segment
     * factory getter.
     */
    private SeatSelectorViewModelBuilder getSeatSelectorViewModelBuilder() {
      return new SeatSelectorViewModelBuilder(
          getCheckinSegmentViewModelFactory(),
          DaggerAppComponent.this.getDateUtils(),
          localizationUtilsProvider.get());
    }

    /**
     * Concrete seat selector presenter built from trips state, the module-derived
     * CheckinAndSeatManager, the view model builder and analytics.
     */
    private TripsSeatSelectorPresenter getTripsSeatSelectorPresenter() {
      return new TripsSeatSelectorPresenter(
          tripsStateProvider.get(),
          getCheckinAndSeatManager(),
          getSeatSelectorViewModelBuilder(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * Passes the concrete seat selector presenter through the module so callers receive it typed
     * as BaseSeatSelectorPresenter.
     */
    private BaseSeatSelectorPresenter getBaseSeatSelectorPresenter() {
      return TripsModule_ProvidesTripsSeatSelectorPresenterFactory
          .providesTripsSeatSelectorPresenter(tripsModule, getTripsSeatSelectorPresenter());
    }

    /**
     * Prices seats using localization and its own CurrencyUtils instance.
     */
    private SeatMapPricer getSeatMapPricer() {
      return new SeatMapPricer(localizationUtilsProvider.get(), new CurrencyUtils());
    }

    /**
     * Pairs the pricer with a new SeatSelectionHelper. This helper is a different object from the
     * one given to the seat map presenter, so the two share no state held in a helper.
     */
    private PassengerSeatMapViewModelsFactory getPassengerSeatMapViewModelsFactory() {
      return new PassengerSeatMapViewModelsFactory(
          getSeatMapPricer(), new SeatSelectionHelper());
    }

    /**
     * Both inner factories take no arguments and are created new here.
     */
    private SeatMapItemsFactory getSeatMapItemsFactory() {
      return new SeatMapItemsFactory(
          new UnavailableCabinViewModelFactory(), new RowViewModelsFactory());
    }

    /**
     * The legend builder gets localization and a CurrencyUtils separate from the pricer's.
     */
    private SeatMapLegendViewModelBuilder getSeatMapLegendViewModelBuilder() {
      return new SeatMapLegendViewModelBuilder(localizationUtilsProvider.get(), new CurrencyUtils());
    }

    /**
     * The flight info factory depends only on date utilities.
     */
    private FlightInfoViewModelFactory getFlightInfoViewModelFactory() {
      return new FlightInfoViewModelFactory(DaggerAppComponent.this.getDateUtils());
    }

    /**
     * Top of the seat map view model tree. One call constructs eleven objects with new along this
     * chain, including this factory and two separate CurrencyUtils instances.
     */
    private SeatMapViewModelFactory getSeatMapViewModelFactory() {
      return new SeatMapViewModelFactory(
          getPassengerSeatMapViewModelsFactory(),
          getSeatMapItemsFactory(),
          getSeatMapLegendViewModelBuilder(),
          getFlightInfoViewModelFactory());
    }

    /**
     * Takes the ancillaries manager from the provider rather than the module-built
     * CheckinAndSeatManager that the seat selector uses. The presenter state builder, request
     * builder and selection helper are created new on each call.
     */
    private TripsSeatMapPresenter getTripsSeatMapPresenter() {
      return new TripsSeatMapPresenter(
          tripsStateProvider.get(),
          new SeatMapPresenterStateBuilder(),
          getSeatMapViewModelFactory(),
          ancillariesManagerProvider.get(),
          new PutAncillariesRequestBuilder(),
          new SeatSelectionHelper(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * Passes the concrete seat map presenter through the module so callers receive a
     * SeatMapBasePresenter.
     */
    private SeatMapBasePresenter getSeatMapBasePresenter() {
      return TripsModule_ProvideTripsSeatMapPresenterFactory.provideTripsSeatMapPresenter(
          tripsModule, getTripsSeatMapPresenter());
    }

    /**
     * Builds payment form view models from localization, currency and date utilities, and a new
     * booking trip info builder.
     */
    private PaymentFormViewModelBuilder getPaymentFormViewModelBuilder() {
      return new PaymentFormViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          DaggerAppComponent.this.getDateUtils(),
          new BookingTripInfoViewModelBuilder());
    }

    /**
     * Takes sixteen positional arguments. The request builders, validator, event logger, currency
     * and encoding helpers are all created new, while managers and trips data come from providers
     * or outer getters. When editing, keep the order aligned with the constructor's parameters.
     */
    private MMBPaymentFormPresenter getMMBPaymentFormPresenter() {
      return new MMBPaymentFormPresenter(
          localizationUtilsProvider.get(),
          getSuitableForAncillariesState(),
          getSuitableForPaymentManager(),
          getPaymentFormViewModelBuilder(),
          new CheckoutPaypalRequestBuilder(),
          DaggerAppComponent.this.getUserManager(),
          new SaveCreditCardRequestBuilder(),
          new PaymentFormValidator(),
          DaggerAppComponent.this.getPaymentMethodsManager(),
          tripsManagerProvider.get(),
          iBAnalyticsManagerProvider.get(),
          new DMPEventLogger(),
          ancillariesManagerProvider.get(),
          new IssueOrderRequestBuilder(),
          new CurrencyUtils(),
          new EncodingUtils());
    }

    /**
     * Builds the concrete payment form presenter and returns whatever the module's provider method
     * produces from it as a PaymentFormPresenter.
     */
    private PaymentFormPresenter getPaymentFormPresenter() {
      return TripsModule_ProvidesPaymentFormPresenterFactory.providesPaymentFormPresenter(
          tripsModule, getMMBPaymentFormPresenter());
    }

    /**
     * Uses the same kinds of inputs as the payment form builder but in a different positional
     * order: here the trip info builder comes before the date utilities.
     */
    private PaymentWithProfileCardsViewModelBuilder getPaymentWithProfileCardsViewModelBuilder() {
      return new PaymentWithProfileCardsViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          new BookingTripInfoViewModelBuilder(),
          DaggerAppComponent.this.getDateUtils());
    }

    /**
     * Takes thirteen arguments. Compared with the payment form presenter, it drops the PayPal and
     * save-card request builders and the user manager, and uses the profile cards validator and
     * view model builder instead.
     */
    private MMBPaymentWithProfileCardsPresenter getMMBPaymentWithProfileCardsPresenter() {
      return new MMBPaymentWithProfileCardsPresenter(
          localizationUtilsProvider.get(),
          getSuitableForAncillariesState(),
          getSuitableForPaymentManager(),
          new PaymentWithProfileCardsValidator(),
          getPaymentWithProfileCardsViewModelBuilder(),
          DaggerAppComponent.this.getPaymentMethodsManager(),
          iBAnalyticsManagerProvider.get(),
          new EncodingUtils(),
          new IssueOrderRequestBuilder(),
          ancillariesManagerProvider.get(),
          tripsManagerProvider.get(),
          new DMPEventLogger(),
          new CurrencyUtils());
    }

    /**
     * The module chooses the returned PaymentWithProfileCardsPresenter from the concrete profile
     * cards presenter.
     */
    private PaymentWithProfileCardsPresenter getPaymentWithProfileCardsPresenter() {
      return TripsModule_ProvidesPaymentWithProfileCardsPresenterFactory
          .providesPaymentWithProfileCardsPresenter(
              tripsModule, getMMBPaymentWithProfileCardsPresenter());
    }

    /**
     * Needs only localization.
     */
    private SearchViewModelBuilder getSearchViewModelBuilder() {
      return new SearchViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * The largest constructor call in this class, with seventeen arguments drawn from outer
     * getters and providers; only the view model builder and event logger are built new.
     */
    private TripSearchPresenter getTripSearchPresenter() {
      return new TripSearchPresenter(
          getSearchViewModelBuilder(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.getStorageService(),
          DaggerAppComponent.this.getUserStorageService(),
          DaggerAppComponent.this.getDateUtils(),
          localizationUtilsProvider.get(),
          localNotificationsManagerProvider.get(),
          tripsToAirShuttleStateBridgeProvider.get(),
          tripsManagerProvider.get(),
          tripsStateProvider.get(),
          new DMPEventLogger(),
          cacheServiceProvider.get(),
          ancillariesManagerProvider.get(),
          completeBookingSearchCacheManagerProvider.get(),
          iBAnalyticsManagerProvider.get(),
          iBSalesforceMarketingProvider.get(),
          commonsManagerProvider.get());
    }

    /**
     * Returns the module's SearchPresenter built from the concrete trip search presenter.
     */
    private SearchPresenter getSearchPresenter() {
      return TripsModule_ProvidesSearchPresenterFactory.providesSearchPresenter(
          tripsModule, getTripSearchPresenter());
    }

    /**
     * Combines the availability and ordering services from the providers with the outer callback
     * splitter.
     */
    private AirShuttleDao getAirShuttleDao() {
      return new AirShuttleDao(
          provideAvailabilityService$iberiaFusion_productionReleaseProvider.get(),
          provideOrderingService$iberiaFusion_productionReleaseProvider.get(),
          DaggerAppComponent.this.getCallbackSplitter());
    }

    /**
     * Gives the interceptor factory the Gson instance from the provider.
     */
    private AirShuttleFailureInterceptorFactory getAirShuttleFailureInterceptorFactory() {
      return new AirShuttleFailureInterceptorFactory(providesGsonObjectProvider.get());
    }

    /**
     * Each call builds a new DAO and a new interceptor factory, so two managers obtained
     * separately do not share them.
     */
    private AirShuttleManager getAirShuttleManager() {
      return new AirShuttleManager(getAirShuttleDao(), getAirShuttleFailureInterceptorFactory());
    }

    /**
     * Needs only localization.
     */
    private MMBPassengerViewModelBuilder getMMBPassengerViewModelBuilder() {
      return new MMBPassengerViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * The passenger presenter gets a freshly built air shuttle manager chain plus the trips state.
     */
    private MMBPassengerPresenter getMMBPassengerPresenter() {
      return new MMBPassengerPresenter(
          getAirShuttleManager(),
          getMMBPassengerViewModelBuilder(),
          tripsStateProvider.get());
    }

    /**
     * Needs only the trips state and the trips manager.
     */
    private MMBSpecialNeedsPresenter getMMBSpecialNeedsPresenter() {
      return new MMBSpecialNeedsPresenter(tripsStateProvider.get(), tripsManagerProvider.get());
    }

    /**
     * The builder and the presenter receive the validator utils through separate get() calls.
     */
    private FrequentFlyerFormViewModelBuilder getFrequentFlyerFormViewModelBuilder() {
      return new FrequentFlyerFormViewModelBuilder(
          localizationUtilsProvider.get(), newFormValidatorUtilsProvider.get());
    }

    /**
     * Contact changes go through a new ChangeOrderContactInfoRequestBuilder. The presenter also
     * receives the same validator utils type as its view model builder.
     */
    private FrequentFlyerFormPresenter getFrequentFlyerFormPresenter() {
      return new FrequentFlyerFormPresenter(
          tripsStateProvider.get(),
          localizationUtilsProvider.get(),
          tripsManagerProvider.get(),
          new com.quanorex.common.forms.net.request.builder.ChangeOrderContactInfoRequestBuilder(),
          getFrequentFlyerFormViewModelBuilder(),
          newFormValidatorUtilsProvider.get(),
          commonsManagerProvider.get());
    }

    /**
     * Unlike the other form validators here, this one is built on a new FormValidatorUtils rather
     * than on the NewFormValidatorUtils provider.
     */
    private DisruptionContactValidator getDisruptionContactValidator() {
      return new DisruptionContactValidator(new FormValidatorUtils());
    }

    /**
     * The view model builder for the same form uses NewFormValidatorUtils, so validation and view
     * model code for disruption contacts receive different utility types.
     */
    private DisruptionContactViewModelBuilder getDisruptionContactViewModelBuilder() {
      return new DisruptionContactViewModelBuilder(
          localizationUtilsProvider.get(), newFormValidatorUtilsProvider.get());
    }

    /**
     * Builds the validator and view model builder fresh, and creates its own
     * ChangeOrderContactInfoRequestBuilder, separate from the frequent flyer one.
     */
    private DisruptionContactPresenter getDisruptionContactPresenter() {
      return new DisruptionContactPresenter(
          tripsStateProvider.get(),
          tripsManagerProvider.get(),
          localizationUtilsProvider.get(),
          getDisruptionContactValidator(),
          getDisruptionContactViewModelBuilder(),
          new com.quanorex.common.forms.net.request.builder.ChangeOrderContactInfoRequestBuilder());
    }

    /**
     * Emergency contact validation uses the NewFormValidatorUtils provider, as its view model
     * builder does.
     */
    private EmergencyContactValidator getEmergencyContactValidator() {
      return new EmergencyContactValidator(newFormValidatorUtilsProvider.get());
    }

    /**
     * Takes localization plus validator utils, the same inputs as the disruption contact view
     * model builder.
     */
    private EmergencyContactViewModelBuilder getEmergencyContactViewModelBuilder() {
      return new EmergencyContactViewModelBuilder(
          localizationUtilsProvider.get(), newFormValidatorUtilsProvider.get());
    }
  }
}
