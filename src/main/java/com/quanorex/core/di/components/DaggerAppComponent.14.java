/*
 * Wires the check-in and trips features of the app component: the outer class holds providers for
 * app-wide services, and two inner component classes read them through DaggerAppComponent.this to
 * build presenters and fill activity fields. In CheckinComponentImpl each getter builds its object
 * graph by calling sibling getters, so one top-level call such as getCheckinSeatMapPresenter works
 * down through view-model factories, pricers and helpers before it returns. Where a presenter must
 * be handed out as a base type, the concrete presenter is built first and then passed, with the
 * stored module, through a CheckinModule factory method. TripsComponentImpl sets an activity's
 * base-class services first and its own presenter second, then returns the same instance.
 */
package com.quanorex.core.di.components;

import com.quanorex.booking.upselling.logic.viewModels.builders.FareWarningDialogViewModelBuilder;
import com.quanorex.checkin.bpShare.logic.presenters.BaseBoardingPassSharingPresenter;
import com.quanorex.checkin.bpShare.logic.presenters.CheckinBoardingPassSharingPresenter;
import com.quanorex.checkin.bpShare.logic.viewModels.factories.BoardingPassFormatItemViewModelFactory;
import com.quanorex.checkin.bpShare.logic.viewModels.factories.BoardingPassSharingViewModelFactory;
import com.quanorex.checkin.bpShare.logic.viewModels.factories.PassengerEmailItemViewModelFactory;
import com.quanorex.checkin.checkinConfirmation.CheckinConfirmationPresenter;
import com.quanorex.checkin.common.logic.utils.AirShuttleToCheckinStateBridge;
import com.quanorex.checkin.common.logic.viewModels.builders.CheckinSegmentViewModelFactory;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper;
import com.quanorex.checkin.models.upgrading.UpgradingOfferCalculator;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.presenters.BaseContactInfoPresenter;
import com.quanorex.checkin.presenters.PassengerFillDataMenuPresenter;
import com.quanorex.checkin.presenters.UpgradingPresenter;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;
import com.quanorex.checkin.results.logic.CheckinPassengerViewModelBuilder;
import com.quanorex.checkin.results.logic.PassengersAndSegmentsPresenter;
import com.quanorex.checkin.results.logic.utils.SegmentSelectionHelper;
import com.quanorex.checkin.seat.seatmap.logic.presenters.CheckinSeatMapPresenter;
import com.quanorex.checkin.seat.seatmap.logic.presenters.SeatMapBasePresenter;
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterStateBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.PassengerSeatMapViewModelsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.RowViewModelsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapItemsFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapLegendViewModelBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.UnavailableCabinViewModelFactory;
import com.quanorex.checkin.seat.selector.logic.presenters.BaseSeatSelectorPresenter;
import com.quanorex.checkin.seat.selector.logic.presenters.CheckinSeatSelectorPresenter;
import com.quanorex.checkin.seat.selector.logic.viewModels.factories.SeatSelectorViewModelBuilder;
import com.quanorex.checkin.ui.viewModels.factories.ContactInfoViewModelFactory;
import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory;
import com.quanorex.checkin.ui.viewModels.factories.upgrading.UpgradingOfferSelectionViewModelFactory;
import com.quanorex.checkin.ui.viewModels.factories.upgrading.UpgradingSegmentOffersViewModelFactory;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.ancillaryList.logic.AncillaryListPresenter;
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders.AncillaryListViewModelBuilder;
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity;
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity_MembersInjector;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity;
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity_MembersInjector;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity_MembersInjector;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity_MembersInjector;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.di.modules.CheckinModule;
import com.quanorex.core.di.modules.CheckinModule_ProvideSeatMapPresenterFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesBaseBoardingPassSharingPresenterFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesCheckinSeatSelectorPresenterFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesContactInfoPresenterFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesSuitableForAncillariesStateFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesSuitableForPaymentManagerFactory;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.refundConfirmation.ui.RefundConfirmationActivity;
import com.quanorex.trips.refundConfirmation.ui.RefundConfirmationActivity_MembersInjector;
import com.quanorex.trips.refunds.ui.RefundMailConfirmationActivity;
import com.quanorex.trips.refunds.ui.RefundMailConfirmationActivity_MembersInjector;
import com.quanorex.trips.refunds.ui.VoucherRefundPriceBreakdownActivity;
import com.quanorex.trips.refunds.ui.VoucherRefundPriceBreakdownActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Component implementation holding the app-wide providers; the inner classes are non-static so
 * they can reach these fields and helpers such as getDateUtils and getUserStorageService on this
 * outer instance.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Providers for app-wide services; callers invoke get() at each point of use instead of keeping
   * the result, so whether two presenters receive the same manager, cache or analytics object is
   * settled by the provider, not by the getters here.
   */
  private Provider<CheckinManager> checkinManagerProvider;

  private Provider<CacheService> cacheServiceProvider;

  private Provider<CommonsManager> commonsManagerProvider;

  private Provider<AncillariesManager> ancillariesManagerProvider;

  private Provider<LocalizationUtils> localizationUtilsProvider;

  private Provider<AirShuttleToCheckinStateBridge> airShuttleToCheckinStateBridgeProvider;

  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Check-in subcomponent: it keeps its own check-in state provider and module, while managers,
   * localization and analytics come from the enclosing component, so check-in presenters combine
   * per-component state with app-wide services.
   */
  private final class CheckinComponentImpl implements CheckinComponent {

    /**
     * Source of the CheckinState passed to most presenters here and to
     * getSuitableForAncillariesState; the getters read it on each call, so it has to be set before
     * any of them runs.
     */
    private Provider<CheckinState> checkinStateProvider;

    /**
     * Module passed to the CheckinModule factory methods that yield base presenter types,
     * ancillary state and the payment manager; being final, it is the one module given at
     * construction for all those calls.
     */
    private final CheckinModule checkinModule;

    /**
     * The module field is assigned before initialize runs, and both happen inside the constructor,
     * so no getter can be reached before this setup is done.
     */
    private CheckinComponentImpl(CheckinModule checkinModuleParam) {
      this.checkinModule = checkinModuleParam;
      initialize(checkinModuleParam);
    }

    /**
     * Each call creates a new CheckinPassengerViewModelBuilder, separate from the ones built for
     * the passengers-and-segments and fill-data presenters.
     */
    private ContactInfoViewModelFactory getContactInfoViewModelFactory() {
      return new ContactInfoViewModelFactory(new CheckinPassengerViewModelBuilder());
    }

    private SeatMapItemsFactory getSeatMapItemsFactory() {
      return new SeatMapItemsFactory(
          new UnavailableCabinViewModelFactory(), new RowViewModelsFactory());
    }

    /**
     * Wraps the outer component's date utilities; getSeatMapViewModelFactory uses it as the
     * flight-info part of the seat map.
     */
    private FlightInfoViewModelFactory getFlightInfoViewModelFactory() {
      return new FlightInfoViewModelFactory(DaggerAppComponent.this.getDateUtils());
    }

    /**
     * Fourteen arguments are passed by position, so their order has to follow the
     * PassengersAndSegmentsPresenter constructor; the segment selection helper, acceptance request
     * builder, fare warning builder and passenger builder are created fresh for this presenter.
     */
    private PassengersAndSegmentsPresenter getPassengersAndSegmentsPresenter() {
      return new PassengersAndSegmentsPresenter(
          checkinStateProvider.get(),
          DaggerAppComponent.this.checkinManagerProvider.get(),
          DaggerAppComponent.this.commonsManagerProvider.get(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          getCheckinSegmentViewModelFactory(),
          new SegmentSelectionHelper(),
          new PostPassengerAcceptanceRequestBuilder(),
          DaggerAppComponent.this.airShuttleToCheckinStateBridgeProvider.get(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.getDateUtils(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          getFareWarningDialogViewModelBuilder(),
          new CheckinPassengerViewModelBuilder());
    }

    /**
     * The commons manager comes before the check-in manager here, the reverse of
     * getPassengersAndSegmentsPresenter, so argument order can't be copied from one getter to
     * another.
     */
    private PassengerFillDataMenuPresenter getPassengerFillDataMenuPresenter() {
      return new PassengerFillDataMenuPresenter(
          checkinStateProvider.get(),
          DaggerAppComponent.this.commonsManagerProvider.get(),
          DaggerAppComponent.this.checkinManagerProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CheckinPassengerViewModelBuilder());
    }

    /**
     * Called from getPassengersAndSegmentsPresenter, getSeatSelectorViewModelBuilder and
     * getUpgradingSegmentOffersViewModelFactory; each call returns its own factory around the
     * outer date utilities.
     */
    private CheckinSegmentViewModelFactory getCheckinSegmentViewModelFactory() {
      return new CheckinSegmentViewModelFactory(DaggerAppComponent.this.getDateUtils());
    }

    private FareWarningDialogViewModelBuilder getFareWarningDialogViewModelBuilder() {
      return new FareWarningDialogViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    /**
     * The seat selector view-model builder is built fresh for this presenter and itself holds a
     * fresh CheckinSegmentViewModelFactory.
     */
    private CheckinSeatSelectorPresenter getCheckinSeatSelectorPresenter() {
      return new CheckinSeatSelectorPresenter(
          checkinStateProvider.get(),
          DaggerAppComponent.this.checkinManagerProvider.get(),
          getSeatSelectorViewModelBuilder(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    /**
     * Its segment factory is a new one, so it shares nothing with other presenters except what the
     * outer date utilities and localization provider return.
     */
    private SeatSelectorViewModelBuilder getSeatSelectorViewModelBuilder() {
      return new SeatSelectorViewModelBuilder(
          getCheckinSegmentViewModelFactory(),
          DaggerAppComponent.this.getDateUtils(),
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    /**
     * Worked count: one call creates two SeatSelectionHelper objects, one passed here directly and
     * one inside PassengerSeatMapViewModelsFactory through getSeatMapViewModelFactory, and two
     * CurrencyUtils objects, one in SeatMapPricer and one in the legend builder; code expecting
     * the presenter and the passenger seat-map factory to share selection state would find them
     * holding separate helpers.
     */
    private CheckinSeatMapPresenter getCheckinSeatMapPresenter() {
      return new CheckinSeatMapPresenter(
          checkinStateProvider.get(),
          new SeatMapPresenterStateBuilder(),
          getSeatMapViewModelFactory(),
          new PutAncillariesRequestBuilder(),
          new SeatSelectionHelper(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          DaggerAppComponent.this.ancillariesManagerProvider.get());
    }

    /**
     * Assembles four sub-factories; the pricer inside the passenger factory and the legend builder
     * both read localization through the same provider but each gets its own CurrencyUtils.
     */
    private SeatMapViewModelFactory getSeatMapViewModelFactory() {
      return new SeatMapViewModelFactory(
          getPassengerSeatMapViewModelsFactory(),
          getSeatMapItemsFactory(),
          getSeatMapLegendViewModelBuilder(),
          getFlightInfoViewModelFactory());
    }

    private PassengerSeatMapViewModelsFactory getPassengerSeatMapViewModelsFactory() {
      return new PassengerSeatMapViewModelsFactory(
          getSeatMapPricer(), new SeatSelectionHelper());
    }

    /**
     * Combines localization from the outer provider with a new CurrencyUtils; the passenger
     * seat-map factory receives it as its pricing input.
     */
    private SeatMapPricer getSeatMapPricer() {
      return new SeatMapPricer(DaggerAppComponent.this.localizationUtilsProvider.get(), new CurrencyUtils());
    }

    private SeatMapLegendViewModelBuilder getSeatMapLegendViewModelBuilder() {
      return new SeatMapLegendViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(), new CurrencyUtils());
    }

    /**
     * Builds the concrete CheckinSeatSelectorPresenter first and lets the module's factory method
     * return it as a BaseSeatSelectorPresenter; getSeatMapBasePresenter,
     * getBaseContactInfoPresenter and getBaseBoardingPassSharingPresenter follow the same two-step
     * pattern.
     */
    private BaseSeatSelectorPresenter getBaseSeatSelectorPresenter() {
      return CheckinModule_ProvidesCheckinSeatSelectorPresenterFactory
          .providesCheckinSeatSelectorPresenter(checkinModule, getCheckinSeatSelectorPresenter());
    }

    private SeatMapBasePresenter getSeatMapBasePresenter() {
      return CheckinModule_ProvideSeatMapPresenterFactory.provideSeatMapPresenter(
          checkinModule, getCheckinSeatMapPresenter());
    }

    /**
     * Routes the fully qualified check-in ContactInfoPresenter through the module so that callers
     * see only the base contact-info type.
     */
    private BaseContactInfoPresenter getBaseContactInfoPresenter() {
      return CheckinModule_ProvidesContactInfoPresenterFactory.providesContactInfoPresenter(
          checkinModule, getContactInfoPresenter());
    }

    /**
     * Referenced by full name. It is the com.quanorex.checkin.presenters variant that gets wired
     * here, together with the matching validator.
     */
    private com.quanorex.checkin.presenters.ContactInfoPresenter getContactInfoPresenter() {
      // Ten arguments by position; the user manager, user storage service and locale come from the
      // outer component through methods rather than providers, while the validator, view-model
      // factory and newsletter builder are built fresh for this presenter.
      return new com.quanorex.checkin.presenters.ContactInfoPresenter(
          checkinStateProvider.get(),
          DaggerAppComponent.this.checkinManagerProvider.get(),
          DaggerAppComponent.this.getUserManager(),
          getContactInfoValidator(),
          getContactInfoViewModelFactory(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.getUserStorageService(),
          getNewsletterRequestBuilder(),
          DaggerAppComponent.this.getLocale(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    /**
     * Wraps a new FormValidatorUtils, distinct from the one the boarding-pass sharing presenter
     * creates inline.
     */
    private com.quanorex.checkin.validators.ContactInfoValidator getContactInfoValidator() {
      return new com.quanorex.checkin.validators.ContactInfoValidator(new FormValidatorUtils());
    }

    private NewsletterRequestBuilder getNewsletterRequestBuilder() {
      return new NewsletterRequestBuilder(DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    /**
     * Ancillary state and the payment manager both come from CheckinModule factories, the first
     * built from the check-in state and the second from the check-in manager, so the ancillary
     * list works on check-in data through those types; it gets two separate CurrencyUtils, one
     * inside its view-model builder and one passed directly.
     */
    private AncillaryListPresenter getAncillaryListPresenter() {
      return new AncillaryListPresenter(
          getSuitableForAncillariesState(),
          getAncillaryListViewModelBuilder(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.getUserStorageService(),
          DaggerAppComponent.this.checkinManagerProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          getSuitableForPaymentManager(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          new CurrencyUtils());
    }

    /**
     * Derives the ancillary-facing state from the CheckinState through the module; each call reads
     * checkinStateProvider again.
     */
    private SuitableForAncillariesState getSuitableForAncillariesState() {
      return CheckinModule_ProvidesSuitableForAncillariesStateFactory
          .providesSuitableForAncillariesState(checkinModule, checkinStateProvider.get());
    }

    private AncillaryListViewModelBuilder getAncillaryListViewModelBuilder() {
      return new AncillaryListViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(), new CurrencyUtils());
    }

    /**
     * Turns the check-in manager into the payment manager type through the module.
     */
    private SuitableForPaymentManager getSuitableForPaymentManager() {
      return CheckinModule_ProvidesSuitableForPaymentManagerFactory
          .providesSuitableForPaymentManager(checkinModule, DaggerAppComponent.this.checkinManagerProvider.get());
    }

    private UpgradingSegmentOffersViewModelFactory getUpgradingSegmentOffersViewModelFactory() {
      return new UpgradingSegmentOffersViewModelFactory(
          getUpgradingOfferSelectionViewModelFactory(), getCheckinSegmentViewModelFactory());
    }

    /**
     * One call builds two CurrencyUtils, one in the offer calculator and one in the
     * offer-selection factory, plus a segment view-model factory nested inside the segment-offers
     * factory.
     */
    private UpgradingPresenter getUpgradingPresenter() {
      return new UpgradingPresenter(
          checkinStateProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.checkinManagerProvider.get(),
          getUpgradingOfferCalculator(),
          getUpgradingSegmentOffersViewModelFactory(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          DaggerAppComponent.this.ancillariesManagerProvider.get());
    }

    private UpgradingOfferCalculator getUpgradingOfferCalculator() {
      return new UpgradingOfferCalculator(
          DaggerAppComponent.this.localizationUtilsProvider.get(), new CurrencyUtils());
    }

    private UpgradingOfferSelectionViewModelFactory
        getUpgradingOfferSelectionViewModelFactory() {
      return new UpgradingOfferSelectionViewModelFactory(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CurrencyUtils(),
          DaggerAppComponent.this.getDateUtils());
    }

    /**
     * Uses the outer file storage service alongside user storage; its FormValidatorUtils is
     * created inline rather than shared with the contact-info validator.
     */
    private CheckinBoardingPassSharingPresenter getCheckinBoardingPassSharingPresenter() {
      return new CheckinBoardingPassSharingPresenter(
          checkinStateProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new FormValidatorUtils(),
          DaggerAppComponent.this.checkinManagerProvider.get(),
          DaggerAppComponent.this.getFileStorageService(),
          getBoardingPassSharingViewModelFactory(),
          DaggerAppComponent.this.getUserStorageService(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    /**
     * Combines the per-passenger email item factory, which needs localization, with a format item
     * factory that takes no arguments.
     */
    private BoardingPassSharingViewModelFactory getBoardingPassSharingViewModelFactory() {
      return new BoardingPassSharingViewModelFactory(
          getPassengerEmailItemViewModelFactory(), new BoardingPassFormatItemViewModelFactory());
    }

    private PassengerEmailItemViewModelFactory getPassengerEmailItemViewModelFactory() {
      return new PassengerEmailItemViewModelFactory(
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    /**
     * The concrete sharing presenter goes through the module, which exposes it as the base
     * boarding-pass sharing type.
     */
    private BaseBoardingPassSharingPresenter getBaseBoardingPassSharingPresenter() {
      return CheckinModule_ProvidesBaseBoardingPassSharingPresenterFactory
          .providesBaseBoardingPassSharingPresenter(
              checkinModule, getCheckinBoardingPassSharingPresenter());
    }

    /**
     * Built directly with no module step, so callers receive the concrete
     * CheckinConfirmationPresenter type.
     */
    private CheckinConfirmationPresenter getCheckinConfirmationPresenter() {
      return new CheckinConfirmationPresenter(
        checkinStateProvider.get(),
        DaggerAppComponent.this.checkinManagerProvider.get(),
        DaggerAppComponent.this.localizationUtilsProvider.get(),
        DaggerAppComponent.this.getUserStorageService(),
        DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }
  }

  /**
   * Trips subcomponent whose methods fill fields on activities that already exist; it reads the
   * cache provider of the enclosing component for each one.
   */
  private final class TripsComponentImpl implements TripsComponent {

    /**
     * Sets the two base-activity services before the activity's own presenter, then returns the
     * instance it was given so the caller can use the result directly; the other inject methods
     * below keep the same order.
     */
    private RefundConfirmationActivity injectRefundConfirmationActivity(
        RefundConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      // The cache comes from cacheServiceProvider.get() on each injection, so its lifetime is
      // whatever the outer provider gives.
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      RefundConfirmationActivity_MembersInjector.injectPresenter(
          instance, getRefundConfirmationPresenter());
      return instance;
    }

    private VoucherRefundPriceBreakdownActivity injectVoucherRefundPriceBreakdownActivity(
        VoucherRefundPriceBreakdownActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      VoucherRefundPriceBreakdownActivity_MembersInjector.injectPresenter(
          instance, getVoucherRefundPriceBreakdownPresenter());
      return instance;
    }

    private RefundMailConfirmationActivity injectRefundMailConfirmationActivity(
        RefundMailConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      RefundMailConfirmationActivity_MembersInjector.injectPresenter(
          instance, getRefundMailConfirmationPresenter());
      return instance;
    }

    /**
     * Baggage, special meals and priority boarding screens from the ancillaries package are filled
     * here as well, each with the same two base-activity services first.
     */
    private BaggageActivity injectBaggageActivity(BaggageActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The presenter setter name differs by activity (injectBaggagePresenter here,
      // injectPresenter for the refund screens), so each inject method has to call its own
      // injector's setter.
      BaggageActivity_MembersInjector.injectBaggagePresenter(instance, getBaggagePresenter());
      return instance;
    }

    private SpecialMealsActivity injectSpecialMealsActivity(SpecialMealsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      SpecialMealsActivity_MembersInjector.injectSpecialMealPresenter(
          instance, getSpecialMealPresenter());
      return instance;
    }

    private SpecialMealsPickerActivity injectSpecialMealsPickerActivity(
        SpecialMealsPickerActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      SpecialMealsPickerActivity_MembersInjector.injectPresenter(
          instance, getSpecialMealsPickerPresenter());
      return instance;
    }

    private PriorityBoardingActivity injectPriorityBoardingActivity(
        PriorityBoardingActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      PriorityBoardingActivity_MembersInjector.injectPriorityBoardingPresenter(
          instance, getPriorityBoardingPresenter());
      return instance;
    }
  }
}
