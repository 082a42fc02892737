/*
 * Builds the object graph for the booking flow. Each private getter in the nested component
 * constructs one presenter or view-model builder by first calling the getters for its
 * collaborators, so asking for a top-level presenter recursively assembles a fresh tree of
 * builders beneath it. Long-lived services come from Provider fields on the outer component, which
 * the nested class reads directly because it is an inner, non-static class. Booking state and the
 * booking manager come from the nested component's own two providers. Screens requested by an
 * abstract type are built concretely first, then passed with the module to a BookingModule factory
 * method that decides what is returned.
 */
package com.quanorex.core.di.components;

import com.google.gson.Gson;
import com.quanorex.booking.availability.logic.models.builders.UserSelectedAvailabilityBuilder;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.summary.logic.BaseSummaryPresenter;
import com.quanorex.booking.summary.logic.BookingSummaryPresenter;
import com.quanorex.booking.upselling.logic.UpsellingPresenter;
import com.quanorex.booking.upselling.logic.viewModels.builders.FareConditionViewModelBuilder;
import com.quanorex.booking.upselling.logic.viewModels.builders.UpsellingOfferViewModelBuilder;
import com.quanorex.booking.upselling.logic.viewModels.builders.UpsellingViewModelBuilder;
import com.quanorex.checkin.common.logic.viewModels.builders.CheckinSegmentViewModelFactory;
import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.seat.seatmap.logic.presenters.BookingSeatMapPresenter;
import com.quanorex.checkin.seat.seatmap.logic.presenters.SeatMapBasePresenter;
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterStateBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.PassengerSeatMapViewModelsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.RowViewModelsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapItemsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapLegendViewModelBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.UnavailableCabinViewModelFactory;
import com.quanorex.checkin.seat.selector.logic.presenters.BaseSeatSelectorPresenter;
import com.quanorex.checkin.seat.selector.logic.presenters.BookingSeatSelectorPresenter;
import com.quanorex.checkin.seat.selector.logic.viewModels.factories.SeatSelectorViewModelBuilder;
import com.quanorex.checkin.ui.viewModels.factories.AncillariesSummaryItemViewModelFactory;
import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory;
import com.quanorex.common.ancillaries.CheckinAndSeatManager;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.ancillaryList.logic.AncillaryListPresenter;
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders.AncillaryListViewModelBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder;
import com.quanorex.common.payment.confirmation.logic.BookingConfirmationPresenter;
import com.quanorex.common.payment.confirmation.logic.ConfirmationPresenter;
import com.quanorex.common.payment.confirmation.logic.viewModels.builders.PaymentConfirmationViewModelBuilder;
import com.quanorex.common.payment.confirmationPending.logic.ConfirmationPendingPresenter;
import com.quanorex.common.payment.confirmationPending.logic.viewModels.ConfirmationPendingViewModelBuilder;
import com.quanorex.common.payment.discounts.logic.DiscountsPresenter;
import com.quanorex.common.payment.discounts.logic.state.DiscountPresenterStateBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.AviosDiscountViewModelBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.DiscountCodeViewModelBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.DiscountsViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.BookingPriceBreakdownPresenter;
import com.quanorex.common.priceBreakdown.logic.PriceBreakdownPresenter;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.BaggagePriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.CashRefundPriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.InsurancePriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilderHelper;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriorityBoardingPriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PurchasedBookingPriceBreakdownViewModelBuilder;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.common.viewModels.CalendarEventsBuilder;
import com.quanorex.common.views.AppRatingDialog;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.di.modules.BookingModule;
import com.quanorex.core.di.modules.BookingModule_ProvideBookingSeatMapPresenterFactory;
import com.quanorex.core.di.modules.BookingModule_ProvidesAncillariesManagerFactory;
import com.quanorex.core.di.modules.BookingModule_ProvidesBookingConfirmationPresenterFactory;
import com.quanorex.core.di.modules.BookingModule_ProvidesBookingSeatSelectorPresenterFactory;
import com.quanorex.core.di.modules.BookingModule_ProvidesBookingSummaryFactory;
import com.quanorex.core.di.modules.BookingModule_ProvidesPriceBreakdownFactory;
import com.quanorex.core.di.modules.BookingModule_ProvidesSuitableForAncillariesStateFactory;
import com.quanorex.core.di.modules.BookingModule_ProvidesSuitableForPaymentManagerFactory;
import com.quanorex.core.di.modules.BookingModule_ProvidesSuitableForPaymentStateFactory;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;
import com.quanorex.core.services.avm.requests.builders.GetFareRequestBuilder;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.net.TripsManager;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by nearly every builder below. Each get() happens while that builder is being
   * constructed, so the builder keeps whatever the provider returned at that moment.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Passed to every presenter the nested component builds, from the summary presenter through the
   * seat map presenter.
   */
  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Read only by the booking confirmation presenter's getter.
   */
  private Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

  /**
   * Read only by the booking confirmation presenter's getter.
   */
  private Provider<CacheService> cacheServiceProvider;

  /**
   * Read only by the booking confirmation presenter's getter.
   */
  private Provider<CompleteBookingSearchCacheManager>
      completeBookingSearchCacheManagerProvider;

  /**
   * Read only by the booking confirmation presenter's getter.
   */
  private Provider<TripsManager> tripsManagerProvider;

  /**
   * Read only when building the ancillary list presenter.
   */
  private Provider<CheckinManager> checkinManagerProvider;

  /**
   * Shared by the discounts, price breakdown, ancillary list and seat map presenters; each fetches
   * it at its own construction.
   */
  private Provider<AncillariesManager> ancillariesManagerProvider;

  /**
   * Read only by the booking confirmation presenter's getter.
   */
  private Provider<Gson> providesGsonObjectProvider;

  /**
   * Performs no caching of its own: every getter returns a new object on each call. Two calls to
   * getDiscountsPresenter therefore yield two presenters with separate builder trees, sharing only
   * what the providers return.
   */
  private final class BookingComponentImpl implements BookingComponent {
    /**
     * Passed as the first argument to every BookingModule factory call below. Those calls turn a
     * concrete presenter into its abstract type, or derive a state or manager from booking data.
     */
    private final BookingModule bookingModule;

    /**
     * Supplies BookingState directly to the summary, confirmation, upselling and seat selector
     * presenters. It is also the input from which both the payment-suitable and
     * ancillaries-suitable states are derived through the module.
     */
    private Provider<BookingState> bookingStateProvider;
    /**
     * Feeds the confirmation and upselling presenters directly. It is also the source of the
     * module-derived payment manager and checkin-and-seat manager.
     */
    private Provider<BookingManager> bookingManagerProvider;

    /**
     * Java evaluates the arguments left to right. The booking state is fetched before the summary
     * view-model builder is assembled, and analytics is fetched last.
     */
    private BookingSummaryPresenter getBookingSummaryPresenter() {
      return new BookingSummaryPresenter(
          bookingStateProvider.get(),
          getBookingSummaryViewModelBuilder(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * The concrete summary presenter is always fully constructed before the module call, whatever
     * the module then returns as the base type.
     */
    private BaseSummaryPresenter getBaseSummaryPresenter() {
      return BookingModule_ProvidesBookingSummaryFactory.providesBookingSummary(
          bookingModule, getBookingSummaryPresenter());
    }

    /**
     * Derived from the current booking state through the module. The discounts and confirmation
     * pending presenters each trigger their own call, so each receives the result of a separate
     * module invocation.
     */
    private SuitableForPaymentState getSuitableForPaymentState() {
      return BookingModule_ProvidesSuitableForPaymentStateFactory.providesSuitableForPaymentState(
          bookingModule, bookingStateProvider.get());
    }

    /**
     * Derived from the booking manager through the module. It is called separately for the
     * discounts, price breakdown and ancillary list presenters.
     */
    private SuitableForPaymentManager getSuitableForPaymentManager() {
      return BookingModule_ProvidesSuitableForPaymentManagerFactory.providesSuitableForPaymentManager(
          bookingModule, bookingManagerProvider.get());
    }

    /**
     * Gets its own CurrencyUtils instance, separate from the one created for any other builder.
     */
    private AviosDiscountViewModelBuilder getAviosDiscountViewModelBuilder() {
      return new AviosDiscountViewModelBuilder(
          getUserStorageService(),
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    /**
     * A fresh FormValidatorUtils is created for every discount code builder.
     */
    private DiscountCodeViewModelBuilder getDiscountCodeViewModelBuilder() {
      return new DiscountCodeViewModelBuilder(
          new FormValidatorUtils());
    }

    /**
     * Composes the Avios and discount-code builders, each built anew for this call.
     */
    private DiscountsViewModelBuilder getDiscountsViewModelBuilder() {
      return new DiscountsViewModelBuilder(
          getAviosDiscountViewModelBuilder(),
          getDiscountCodeViewModelBuilder(),
          localizationUtilsProvider.get());
    }

    /**
     * Builds seven collaborators in argument order, including a new DiscountPresenterStateBuilder
     * per presenter, so no discount state carries over between presenter instances.
     */
    private DiscountsPresenter getDiscountsPresenter() {
      return new DiscountsPresenter(
          getSuitableForPaymentState(),
          getSuitableForPaymentManager(),
          getPaymentMethodsManager(),
          ancillariesManagerProvider.get(),
          new DiscountPresenterStateBuilder(),
          getDiscountsViewModelBuilder(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * Uses the shared localization provider plus a date utility obtained through getDateUtils.
     */
    private PaymentConfirmationViewModelBuilder getPaymentConfirmationViewModelBuilder() {
      return new PaymentConfirmationViewModelBuilder(
          localizationUtilsProvider.get(),
          getDateUtils());
    }

    private NewsletterRequestBuilder getNewsletterRequestBuilder() {
      return new NewsletterRequestBuilder(
          localizationUtilsProvider.get());
    }

    /**
     * Takes a separate getDateUtils call from the one in the payment confirmation builder.
     */
    private CalendarEventsBuilder getCalendarEventsBuilder() {
      return new CalendarEventsBuilder(
          localizationUtilsProvider.get(),
          getDateUtils());
    }

    /**
     * The largest assembly here, with fifteen arguments. For example, building one presenter calls
     * localizationUtilsProvider.get() four times: once directly, and once each inside the payment
     * confirmation, newsletter and calendar builders. It also calls getDateUtils twice, through
     * the payment confirmation and calendar builders.
     */
    private BookingConfirmationPresenter getBookingConfirmationPresenter() {
      return new BookingConfirmationPresenter(
          bookingStateProvider.get(),
          bookingManagerProvider.get(),
          cacheServiceProvider.get(),
          getStorageService(),
          getPaymentConfirmationViewModelBuilder(),
          localizationUtilsProvider.get(),
          getUserManager(),
          getNewsletterRequestBuilder(),
          getUserStorageService(),
          completeBookingSearchCacheManagerProvider.get(),
          iBAnalyticsManagerProvider.get(),
          iBSalesforceMarketingProvider.get(),
          tripsManagerProvider.get(),
          getCalendarEventsBuilder(),
          providesGsonObjectProvider.get());
    }

    /**
     * Exposes the booking confirmation presenter as the general ConfirmationPresenter type chosen
     * by the module.
     */
    private ConfirmationPresenter getConfirmationPresenter() {
      return BookingModule_ProvidesBookingConfirmationPresenterFactory.providesBookingConfirmationPresenter(
          bookingModule, getBookingConfirmationPresenter());
    }

    /**
     * Built only from the user storage service obtained through getUserStorageService.
     */
    private AppRatingDialog getAppRatingDialog() {
      return new AppRatingDialog(
          getUserStorageService());
    }

    /**
     * Gets its own FareConditionViewModelBuilder and CurrencyUtils, distinct from those in the
     * price breakdown builders.
     */
    private UpsellingOfferViewModelBuilder getUpsellingOfferViewModelBuilder() {
      return new UpsellingOfferViewModelBuilder(
          new FareConditionViewModelBuilder(),
          new CurrencyUtils());
    }

    /**
     * Holds a CurrencyUtils of its own in addition to the one inside the nested offer builder, so
     * one call creates two.
     */
    private UpsellingViewModelBuilder getUpsellingViewModelBuilder() {
      return new UpsellingViewModelBuilder(
          getUpsellingOfferViewModelBuilder(),
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    /**
     * Ten collaborators. The availability selection builder, fare request builder and
     * DMPEventLogger are created new per presenter, while booking state, booking manager and
     * analytics come from providers.
     */
    private UpsellingPresenter getUpsellingPresenter() {
      return new UpsellingPresenter(
          bookingStateProvider.get(),
          getAvailabilityModelBuilder(),
          getUpsellingViewModelBuilder(),
          new UserSelectedAvailabilityBuilder(),
          new GetFareRequestBuilder(),
          getFareWarningDialogViewModelBuilder(),
          localizationUtilsProvider.get(),
          bookingManagerProvider.get(),
          iBAnalyticsManagerProvider.get(),
          new DMPEventLogger());
    }

    /**
     * Takes localization from the shared provider and a new CurrencyUtils.
     */
    private ConfirmationPendingViewModelBuilder getConfirmationPendingViewModelBuilder() {
      return new ConfirmationPendingViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    /**
     * Reads payment-suitable state derived from the booking state. It is built through its own
     * call to getSuitableForPaymentState, not shared with the discounts presenter.
     */
    private ConfirmationPendingPresenter getConfirmationPendingPresenter() {
      return new ConfirmationPendingPresenter(
          getSuitableForPaymentState(),
          getConfirmationPendingViewModelBuilder(),
          localizationUtilsProvider.get(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * Derived from the booking state through the module. It is requested anew by the price
     * breakdown, ancillary list and seat map presenters.
     */
    private SuitableForAncillariesState getSuitableForAncillariesState() {
      return BookingModule_ProvidesSuitableForAncillariesStateFactory.providesSuitableForAncillariesState(
          bookingModule, bookingStateProvider.get());
    }

    /**
     * Called three times while one PriceBreakdownViewModelBuilder is assembled, giving three
     * separate factory instances.
     */
    private AncillariesSummaryItemViewModelFactory getAncillariesSummaryItemViewModelFactory() {
      return new AncillariesSummaryItemViewModelFactory(
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    /**
     * Nests an ancillaries summary factory, so one call creates two CurrencyUtils instances.
     */
    private PriceBreakdownViewModelBuilderHelper getPriceBreakdownViewModelBuilderHelper() {
      return new PriceBreakdownViewModelBuilderHelper(
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          getAncillariesSummaryItemViewModelFactory());
    }

    /**
     * Builds its own fare-condition builder and ancillaries summary factory rather than sharing
     * the top-level builder's instances.
     */
    private PurchasedBookingPriceBreakdownViewModelBuilder getPurchasedBookingPriceBreakdownViewModelBuilder() {
      return new PurchasedBookingPriceBreakdownViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          new FareConditionViewModelBuilder(),
          getAncillariesSummaryItemViewModelFactory());
    }

    private CashRefundPriceBreakdownViewModelBuilder getCashRefundPriceBreakdownViewModelBuilder() {
      return new CashRefundPriceBreakdownViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          new FareConditionViewModelBuilder());
    }

    private BaggagePriceBreakdownViewModelBuilder getBaggagePriceBreakdownViewModelBuilder() {
      return new BaggagePriceBreakdownViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    private PriorityBoardingPriceBreakdownViewModelBuilder getPriorityBoardingPriceBreakdownViewModelBuilder() {
      return new PriorityBoardingPriceBreakdownViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    private InsurancePriceBreakdownViewModelBuilder getInsurancePriceBreakdownViewModelBuilder() {
      return new InsurancePriceBreakdownViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    /**
     * Assembling one instance creates ten CurrencyUtils objects: one direct, two in the helper,
     * two in the purchased-booking builder, one each in the cash-refund, baggage, priority
     * boarding and insurance builders, and one in the final summary factory. It also creates three
     * FareConditionViewModelBuilders and makes ten localization provider calls.
     */
    private PriceBreakdownViewModelBuilder getPriceBreakdownViewModelBuilder() {
      return new PriceBreakdownViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          getPriceBreakdownViewModelBuilderHelper(),
          getPurchasedBookingPriceBreakdownViewModelBuilder(),
          getCashRefundPriceBreakdownViewModelBuilder(),
          getBaggagePriceBreakdownViewModelBuilder(),
          getPriorityBoardingPriceBreakdownViewModelBuilder(),
          getInsurancePriceBreakdownViewModelBuilder(),
          new FareConditionViewModelBuilder(),
          getAncillariesSummaryItemViewModelFactory());
    }

    /**
     * Combines ancillaries-suitable state derived from booking state with the payment manager
     * derived from the booking manager. Each is built by its own module call.
     */
    private BookingPriceBreakdownPresenter getBookingPriceBreakdownPresenter() {
      return new BookingPriceBreakdownPresenter(
          localizationUtilsProvider.get(),
          ancillariesManagerProvider.get(),
          getSuitableForAncillariesState(),
          getSuitableForPaymentManager(),
          iBAnalyticsManagerProvider.get(),
          getPriceBreakdownViewModelBuilder());
    }

    /**
     * Builds the full booking price breakdown tree first, then hands it to the module to obtain
     * the PriceBreakdownPresenter type.
     */
    private PriceBreakdownPresenter getPriceBreakdownPresenter() {
      return BookingModule_ProvidesPriceBreakdownFactory.providesPriceBreakdown(
          bookingModule, getBookingPriceBreakdownPresenter());
    }

    /**
     * Takes localization from the shared provider and a new CurrencyUtils.
     */
    private AncillaryListViewModelBuilder getAncillaryListViewModelBuilder() {
      return new AncillaryListViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    /**
     * Fetches the checkin manager from the outer provider. It also gets a separate CurrencyUtils
     * of its own, besides the one inside its view-model builder.
     */
    private AncillaryListPresenter getAncillaryListPresenter() {
      return new AncillaryListPresenter(
          getSuitableForAncillariesState(),
          getAncillaryListViewModelBuilder(),
          ancillariesManagerProvider.get(),
          getUserStorageService(),
          checkinManagerProvider.get(),
          localizationUtilsProvider.get(),
          getSuitableForPaymentManager(),
          iBAnalyticsManagerProvider.get(),
          new CurrencyUtils());
    }

    /**
     * Produced by the module method named providesAncillariesManager, given the booking manager.
     * The returned value is typed as CheckinAndSeatManager.
     */
    private CheckinAndSeatManager getCheckinAndSeatManager() {
      return BookingModule_ProvidesAncillariesManagerFactory.providesAncillariesManager(
          bookingModule, bookingManagerProvider.get());
    }

    /**
     * Built from a date utility obtained through getDateUtils.
     */
    private CheckinSegmentViewModelFactory getCheckinSegmentViewModelFactory() {
      return new CheckinSegmentViewModelFactory(
          getDateUtils());
    }

    /**
     * Triggers two getDateUtils calls: one inside the checkin segment factory and one passed
     * directly.
     */
    private SeatSelectorViewModelBuilder getSeatSelectorViewModelBuilder() {
      return new SeatSelectorViewModelBuilder(
          getCheckinSegmentViewModelFactory(),
          getDateUtils(),
          localizationUtilsProvider.get());
    }

    /**
     * Receives the booking state plus the checkin-and-seat manager derived from the booking
     * manager.
     */
    private BookingSeatSelectorPresenter getBookingSeatSelectorPresenter() {
      return new BookingSeatSelectorPresenter(
          bookingStateProvider.get(),
          getCheckinAndSeatManager(),
          getSeatSelectorViewModelBuilder(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * The concrete seat selector presenter is always built first and then passed to the module to
     * produce the base selector type.
     */
    private BaseSeatSelectorPresenter getBaseSeatSelectorPresenter() {
      return BookingModule_ProvidesBookingSeatSelectorPresenterFactory.providesBookingSeatSelectorPresenter(
          bookingModule, getBookingSeatSelectorPresenter());
    }

    /**
     * Takes localization from the shared provider and a new CurrencyUtils.
     */
    private SeatMapPricer getSeatMapPricer() {
      return new SeatMapPricer(
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    /**
     * Gets its own SeatSelectionHelper, separate from the one later given to the seat map
     * presenter.
     */
    private PassengerSeatMapViewModelsFactory getPassengerSeatMapViewModelsFactory() {
      return new PassengerSeatMapViewModelsFactory(
          getSeatMapPricer(),
          new SeatSelectionHelper());
    }

    /**
     * Both sub-factories are created new and take no dependencies.
     */
    private SeatMapItemsFactory getSeatMapItemsFactory() {
      return new SeatMapItemsFactory(
          new UnavailableCabinViewModelFactory(),
          new RowViewModelsFactory());
    }

    private SeatMapLegendViewModelBuilder getSeatMapLegendViewModelBuilder() {
      return new SeatMapLegendViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    private FlightInfoViewModelFactory getFlightInfoViewModelFactory() {
      return new FlightInfoViewModelFactory(
          getDateUtils());
    }

    /**
     * Assembles four sub-factories. The pricer inside the passenger factory and the legend builder
     * each hold their own CurrencyUtils.
     */
    private SeatMapViewModelFactory getSeatMapViewModelFactory() {
      return new SeatMapViewModelFactory(
          getPassengerSeatMapViewModelsFactory(),
          getSeatMapItemsFactory(),
          getSeatMapLegendViewModelBuilder(),
          getFlightInfoViewModelFactory());
    }

    /**
     * Receives a new SeatSelectionHelper, so the presenter and its passenger view-model factory
     * never share one helper instance.
     */
    private BookingSeatMapPresenter getBookingSeatMapPresenter() {
      return new BookingSeatMapPresenter(
          getSuitableForAncillariesState(),
          new SeatMapPresenterStateBuilder(),
          getSeatMapViewModelFactory(),
          ancillariesManagerProvider.get(),
          new PutAncillariesRequestBuilder(),
          new SeatSelectionHelper(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * Builds the whole seat map view-model tree before the module maps the concrete presenter to
     * SeatMapBasePresenter.
     */
    private SeatMapBasePresenter getSeatMapBasePresenter() {
      return BookingModule_ProvideBookingSeatMapPresenterFactory.provideBookingSeatMapPresenter(
          bookingModule, getBookingSeatMapPresenter());
    }

  }
}
