/*
 * Assembles presenters, view-model builders and helpers for the on-hold, payment, discount,
 * price-breakdown and trips screens, and writes them into Android activities through their
 * MembersInjector helpers. Two inner component classes use the outer instance's Provider fields
 * and helper getters through DaggerAppComponent.this, so every graph they build gets its
 * localization, analytics, trips and cache services from the same providers. Each inject call runs
 * a chain of private getters that build a new object graph at call time. Module provider methods
 * turn concrete presenters, states and managers into the general types the screens depend on. In
 * every inject helper, the two base-activity fields, user storage and cache, are set before the
 * screen's own presenter.
 */
package com.quanorex.core.di.components;
import com.quanorex.booking.summary.logic.BaseSummaryPresenter;
import com.quanorex.booking.summary.logic.MMBSummaryPresenter;
import com.quanorex.booking.summary.logic.viewModels.builders.FareSummaryViewModelBuilder;
import com.quanorex.booking.summary.logic.viewModels.builders.MMBSummaryViewModelBuilder;
import com.quanorex.booking.upselling.logic.viewModels.builders.FareConditionViewModelBuilder;
import com.quanorex.checkin.ui.viewModels.factories.AncillariesSummaryItemViewModelFactory;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
import com.quanorex.common.payment.confirmation.logic.viewModels.builders.PaymentConfirmationViewModelBuilder;
import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationActivity;
import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationActivity_MembersInjector;
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingActivity;
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingActivity_MembersInjector;
import com.quanorex.common.payment.discounts.logic.DiscountsPresenter;
import com.quanorex.common.payment.discounts.logic.state.DiscountPresenterStateBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.AviosDiscountViewModelBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.DiscountCodeViewModelBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.DiscountsViewModelBuilder;
import com.quanorex.common.payment.discounts.ui.DiscountsActivity;
import com.quanorex.common.payment.discounts.ui.DiscountsActivity_MembersInjector;
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity;
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity_MembersInjector;
import com.quanorex.common.payment.paymentWithProfileCards.logic.OnHoldPaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator;
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsActivity;
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsActivity_MembersInjector;
import com.quanorex.common.priceBreakdown.logic.PriceBreakdownPresenter;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.BaggagePriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.CashRefundPriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.InsurancePriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilderHelper;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriorityBoardingPriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PurchasedBookingPriceBreakdownViewModelBuilder;
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity;
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity_MembersInjector;
import com.quanorex.common.viewModels.CalendarEventsBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.di.modules.OnHoldModule;
import com.quanorex.core.di.modules.OnHoldModule_ProvidesPaymentWithProfileCardsPresenterFactory;
import com.quanorex.core.di.modules.TripsModule;
import com.quanorex.core.di.modules.TripsModule_ProvidesBaseSummaryPresenterFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesMMBPriceBreakdownPresenterFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesSuitableForAncillariesStateFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesSuitableForPaymentManagerFactory;
import com.quanorex.core.di.modules.TripsModule_ProvidesSuitableForPaymentStateFactory;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;
import com.quanorex.trips.mmbPriceBreakdown.logic.MMBPriceBreakdownPresenter;
import com.quanorex.trips.onhold.ui.OnHoldActivity;
import com.quanorex.trips.onhold.ui.OnHoldActivity_MembersInjector;
import com.quanorex.trips.onholdcontactinfo.ui.OnHoldContactInfoActivity;
import com.quanorex.trips.onholdcontactinfo.ui.OnHoldContactInfoActivity_MembersInjector;
import com.quanorex.trips.onholdpassengerinfo.ui.OnHoldPassengerInfoActivity;
import com.quanorex.trips.onholdpassengerinfo.ui.OnHoldPassengerInfoActivity_MembersInjector;
import com.quanorex.trips.onholdsliceinfo.ui.OnHoldSliceInfoActivity;
import com.quanorex.trips.onholdsliceinfo.ui.OnHoldSliceInfoActivity_MembersInjector;

import javax.inject.Provider;

/**
 * The two private inner classes below are non-static so their getters can read these Provider
 * fields and call outer helpers such as getUserStorageService(), getPaymentMethodsManager() and
 * getDateUtils().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every use calls get() while a graph is being built, so whether two consumers share an instance
   * depends on how each provider was created, not on anything in this class.
   */
  private Provider<AncillariesManager> ancillariesManagerProvider;
  private Provider<CacheService> cacheServiceProvider;
  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;
  private Provider<LocalizationUtils> localizationUtilsProvider;
  private Provider<TripsManager> tripsManagerProvider;
  private Provider<TripsState> tripsStateProvider;

  /**
   * Serves the on-hold flow and the payment, discount, confirmation and price-breakdown screens it
   * injects; the stored module is read only when building the profile-cards presenter.
   */
  private final class OnHoldComponentImpl implements OnHoldComponent {
    /**
     * Final and set once in the constructor; passed as the first argument to the OnHoldModule
     * provider method.
     */
    private final OnHoldModule onHoldModule;

    private OnHoldComponentImpl(OnHoldModule onHoldModuleParam) {
      this.onHoldModule = onHoldModuleParam;
    }

    /**
     * Builds a new presenter on every call from fourteen arguments, given in constructor order:
     * three from outer providers (localization, trips manager, analytics), three from outer
     * getters (user manager, user storage, payment methods), three from payment getters, and five
     * created new here (validator, issue-order request builder, encoding, DMP logger, currency).
     */
    private OnHoldPaymentWithProfileCardsPresenter getOnHoldPaymentWithProfileCardsPresenter() {
      return new OnHoldPaymentWithProfileCardsPresenter(DaggerAppComponent.this.localizationUtilsProvider.get(),
          getSuitableForPaymentState(),
          getSuitableForPaymentManager(),
          new PaymentWithProfileCardsValidator(),
          getPaymentWithProfileCardsViewModelBuilder(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.getUserStorageService(),
          DaggerAppComponent.this.tripsManagerProvider.get(),
          DaggerAppComponent.this.getPaymentMethodsManager(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          new IssueOrderRequestBuilder(),
          new EncodingUtils(),
          new DMPEventLogger(),
          new CurrencyUtils());
    }

    /**
     * Passes the module and a newly built on-hold presenter to OnHoldModule's provider method, so
     * PaymentWithProfileCardsActivity receives it typed as PaymentWithProfileCardsPresenter; the
     * whole chain is rebuilt for each injection.
     */
    private PaymentWithProfileCardsPresenter getPaymentWithProfileCardsPresenter() {
      return OnHoldModule_ProvidesPaymentWithProfileCardsPresenterFactory.providesPaymentWithProfileCardsPresenter(
          onHoldModule, getOnHoldPaymentWithProfileCardsPresenter());
    }

    /**
     * Each inject overload only forwards to its private helper; the helper's returned instance is
     * dropped because the fields are set on the passed activity in place.
     */
    @Override
    public void inject(OnHoldActivity onHoldActivity) {
      injectOnHoldActivity(onHoldActivity);
    }

    @Override
    public void inject(OnHoldPassengerInfoActivity onHoldPassengerInfoActivity) {
      injectOnHoldPassengerInfoActivity(onHoldPassengerInfoActivity);
    }

    @Override
    public void inject(OnHoldContactInfoActivity onHoldContactInfoActivity) {
      injectOnHoldContactInfoActivity(onHoldContactInfoActivity);
    }

    @Override
    public void inject(OnHoldSliceInfoActivity onHoldSliceInfoActivity) {
      injectOnHoldSliceInfoActivity(onHoldSliceInfoActivity);
    }

    @Override
    public void inject(PriceBreakdownActivity priceBreakdownActivity) {
      injectPriceBreakdownActivity(priceBreakdownActivity);
    }

    @Override
    public void inject(DiscountsActivity discountsActivity) {
      injectDiscountsActivity(discountsActivity);
    }

    @Override
    public void inject(PaymentConfirmationActivity paymentConfirmationActivity) {
      injectPaymentConfirmationActivity(paymentConfirmationActivity);
    }

    @Override
    public void inject(
        PaymentConfirmationPendingActivity paymentConfirmationPendingActivity) {
      injectPaymentConfirmationPendingActivity(paymentConfirmationPendingActivity);
    }

    @Override
    public void inject(PaymentFormActivity paymentFormActivity) {
      injectPaymentFormActivity(paymentFormActivity);
    }

    @Override
    public void inject(PaymentWithProfileCardsActivity paymentWithProfileCardsActivity) {
      injectPaymentWithProfileCardsActivity(paymentWithProfileCardsActivity);
    }

    /**
     * The presenter is requested from getOnHoldPresenter() while this runs, after the two
     * base-class fields have been written.
     */
    private OnHoldActivity injectOnHoldActivity(OnHoldActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      OnHoldActivity_MembersInjector.injectPresenter(instance, getOnHoldPresenter());
      return instance;
    }

    private OnHoldPassengerInfoActivity injectOnHoldPassengerInfoActivity(OnHoldPassengerInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      OnHoldPassengerInfoActivity_MembersInjector.injectPresenter(instance, getOnHoldPassengerInfoPresenter());
      return instance;
    }

    private OnHoldContactInfoActivity injectOnHoldContactInfoActivity(OnHoldContactInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      OnHoldContactInfoActivity_MembersInjector.injectPresenter(instance, getOnHoldContactInfoPresenter());
      return instance;
    }

    /**
     * Follows the same three-step pattern as the other on-hold screens; only the member injector
     * class and the presenter getter differ.
     */
    private OnHoldSliceInfoActivity injectOnHoldSliceInfoActivity(OnHoldSliceInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      OnHoldSliceInfoActivity_MembersInjector.injectPresenter(instance, getOnHoldSliceInfoPresenter());
      return instance;
    }

    private PriceBreakdownActivity injectPriceBreakdownActivity(PriceBreakdownActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      PriceBreakdownActivity_MembersInjector.injectPresenter(instance, getPriceBreakdownPresenter());
      return instance;
    }

    private DiscountsActivity injectDiscountsActivity(DiscountsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      DiscountsActivity_MembersInjector.injectPresenter(instance, getDiscountsPresenter());
      return instance;
    }

    /**
     * Only this activity receives a second screen-specific member: besides the confirmation
     * presenter, an app-rating dialog is requested from getAppRatingDialog() while this runs.
     */
    private PaymentConfirmationActivity injectPaymentConfirmationActivity(PaymentConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      PaymentConfirmationActivity_MembersInjector.injectPresenter(instance, getConfirmationPresenter());
      PaymentConfirmationActivity_MembersInjector.injectRatingDialog(instance, getAppRatingDialog());
      return instance;
    }

    /**
     * The injector method for this activity is injectConfirmationPresenter, unlike the
     * injectPresenter used by the other screens here.
     */
    private PaymentConfirmationPendingActivity injectPaymentConfirmationPendingActivity(PaymentConfirmationPendingActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      PaymentConfirmationPendingActivity_MembersInjector.injectConfirmationPresenter(instance, getConfirmationPendingPresenter());
      return instance;
    }

    private PaymentFormActivity injectPaymentFormActivity(PaymentFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      PaymentFormActivity_MembersInjector.injectPresenter(instance, getPaymentFormPresenter());
      return instance;
    }

    /**
     * Gets its presenter through getPaymentWithProfileCardsPresenter, so each injection builds the
     * fourteen-argument on-hold presenter again.
     */
    private PaymentWithProfileCardsActivity injectPaymentWithProfileCardsActivity(PaymentWithProfileCardsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      PaymentWithProfileCardsActivity_MembersInjector.injectPresenter(instance, getPaymentWithProfileCardsPresenter());
      return instance;
    }
  }

  /**
   * Builds the trips-side graphs: price breakdown, discounts, summary and confirmation builders.
   * Each getter creates new objects on every call and reads outer providers for localization,
   * analytics, ancillaries, trips state and trips manager. The stored tripsModule is passed to
   * every TripsModule provider method.
   */
  private final class TripsComponentImpl implements TripsComponent {
    private final TripsModule tripsModule;

    /**
     * Passes the TripsState from the outer provider through the module, so ancillary code receives
     * trip state typed as SuitableForAncillariesState.
     */
    private SuitableForAncillariesState getSuitableForAncillariesState() {
      return TripsModule_ProvidesSuitableForAncillariesStateFactory.providesSuitableForAncillariesState(tripsModule,
          DaggerAppComponent.this.tripsStateProvider.get());
    }

    /**
     * Creates a new factory on each call. One getPriceBreakdownViewModelBuilder call builds it
     * three times: through the helper, through the purchased-booking builder and directly. Those
     * three consumers therefore never share a factory instance.
     */
    private AncillariesSummaryItemViewModelFactory getAncillariesSummaryItemViewModelFactory(
        ) {
      return new AncillariesSummaryItemViewModelFactory(DaggerAppComponent.this.localizationUtilsProvider.get(), new CurrencyUtils());
    }

    /**
     * Nests a new ancillaries factory, so one helper carries two CurrencyUtils instances: its own
     * and the factory's.
     */
    private PriceBreakdownViewModelBuilderHelper getPriceBreakdownViewModelBuilderHelper(
        ) {
      return new PriceBreakdownViewModelBuilderHelper(DaggerAppComponent.this.localizationUtilsProvider.get(), 
          new CurrencyUtils(), getAncillariesSummaryItemViewModelFactory());
    }

    /**
     * Takes a new fare-condition builder and a new ancillaries factory on top of localization and
     * currency formatting.
     */
    private PurchasedBookingPriceBreakdownViewModelBuilder getPurchasedBookingPriceBreakdownViewModelBuilder(
        ) {
      return new PurchasedBookingPriceBreakdownViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(), 
          new CurrencyUtils(), new FareConditionViewModelBuilder(), 
          getAncillariesSummaryItemViewModelFactory());
    }

    private CashRefundPriceBreakdownViewModelBuilder getCashRefundPriceBreakdownViewModelBuilder(
        ) {
      return new CashRefundPriceBreakdownViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(), 
          new CurrencyUtils(), new FareConditionViewModelBuilder());
    }

    /**
     * The baggage, priority-boarding and insurance builders take only localization and currency
     * formatting, each with its own new CurrencyUtils.
     */
    private BaggagePriceBreakdownViewModelBuilder getBaggagePriceBreakdownViewModelBuilder(
        ) {
      return new BaggagePriceBreakdownViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(), 
          new CurrencyUtils());
    }

    private PriorityBoardingPriceBreakdownViewModelBuilder getPriorityBoardingPriceBreakdownViewModelBuilder(
        ) {
      return new PriorityBoardingPriceBreakdownViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(), 
          new CurrencyUtils());
    }

    private InsurancePriceBreakdownViewModelBuilder getInsurancePriceBreakdownViewModelBuilder(
        ) {
      return new InsurancePriceBreakdownViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(), 
          new CurrencyUtils());
    }

    /**
     * Combines the helper with the five specialised breakdown builders. Worked count for one call:
     * CurrencyUtils is created ten times (1 here, 2 in the helper, 2 in the purchased-booking
     * builder, 1 each in the cash-refund, baggage, priority-boarding and insurance builders, and 1
     * in the direct factory). FareConditionViewModelBuilder is created three times:
     * purchased-booking, cash-refund and direct.
     */
    private PriceBreakdownViewModelBuilder getPriceBreakdownViewModelBuilder() {
      return new PriceBreakdownViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(), 
          new CurrencyUtils(), getPriceBreakdownViewModelBuilderHelper(), 
          getPurchasedBookingPriceBreakdownViewModelBuilder(), 
          getCashRefundPriceBreakdownViewModelBuilder(), 
          getBaggagePriceBreakdownViewModelBuilder(), 
          getPriorityBoardingPriceBreakdownViewModelBuilder(), 
          getInsurancePriceBreakdownViewModelBuilder(), new FareConditionViewModelBuilder(), 
          getAncillariesSummaryItemViewModelFactory());
    }

    /**
     * Combines the ancillaries state, the ancillaries and payment-method managers, localization
     * and analytics with the full breakdown builder. The state reads tripsStateProvider at call
     * time.
     */
    private MMBPriceBreakdownPresenter getMMBPriceBreakdownPresenter() {
      return new MMBPriceBreakdownPresenter(getSuitableForAncillariesState(), 
          DaggerAppComponent.this.localizationUtilsProvider.get(), DaggerAppComponent.this.iBAnalyticsManagerProvider.get(), 
          DaggerAppComponent.this.ancillariesManagerProvider.get(), DaggerAppComponent.this.getPaymentMethodsManager(), 
          getPriceBreakdownViewModelBuilder());
    }

    /**
     * Returns the MMB presenter typed as PriceBreakdownPresenter through TripsModule's provider
     * method, so the breakdown screen depends only on the general type.
     */
    private PriceBreakdownPresenter getPriceBreakdownPresenter() {
      return TripsModule_ProvidesMMBPriceBreakdownPresenterFactory.providesMMBPriceBreakdownPresenter(tripsModule,
          getMMBPriceBreakdownPresenter());
    }

    /**
     * This getter and the next pass trips objects through the module to the payment-facing types:
     * state from tripsStateProvider, manager from tripsManagerProvider.
     */
    private SuitableForPaymentState getSuitableForPaymentState() {
      return TripsModule_ProvidesSuitableForPaymentStateFactory.providesSuitableForPaymentState(tripsModule,
          DaggerAppComponent.this.tripsStateProvider.get());
    }

    private SuitableForPaymentManager getSuitableForPaymentManager() {
      return TripsModule_ProvidesSuitableForPaymentManagerFactory.providesSuitableForPaymentManager(tripsModule,
          DaggerAppComponent.this.tripsManagerProvider.get());
    }

    /**
     * Avios view models need user storage from the outer getter as well as localization and
     * currency formatting.
     */
    private AviosDiscountViewModelBuilder getAviosDiscountViewModelBuilder() {
      return new AviosDiscountViewModelBuilder(DaggerAppComponent.this.getUserStorageService(),
          DaggerAppComponent.this.localizationUtilsProvider.get(), 
          new CurrencyUtils());
    }

    private DiscountCodeViewModelBuilder getDiscountCodeViewModelBuilder() {
      return new DiscountCodeViewModelBuilder(new FormValidatorUtils());
    }

    /**
     * Nests new Avios and discount-code builders; the code builder gets its own new
     * FormValidatorUtils.
     */
    private DiscountsViewModelBuilder getDiscountsViewModelBuilder() {
      return new DiscountsViewModelBuilder(getAviosDiscountViewModelBuilder(), 
          getDiscountCodeViewModelBuilder(), DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    /**
     * Uses the same SuitableForPayment state and manager types as the payment screens, so
     * discounts act on trips data through those types. It also takes payment methods, ancillaries,
     * analytics and a new DiscountPresenterStateBuilder.
     */
    private DiscountsPresenter getDiscountsPresenter() {
      return new DiscountsPresenter(getSuitableForPaymentState(), getSuitableForPaymentManager(), 
          DaggerAppComponent.this.getPaymentMethodsManager(), DaggerAppComponent.this.ancillariesManagerProvider.get(), 
          new DiscountPresenterStateBuilder(), getDiscountsViewModelBuilder(), 
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private FareSummaryViewModelBuilder getFareSummaryViewModelBuilder() {
      return new FareSummaryViewModelBuilder(new FareConditionViewModelBuilder());
    }

    private MMBSummaryViewModelBuilder getMMBSummaryViewModelBuilder() {
      return new MMBSummaryViewModelBuilder(getFareSummaryViewModelBuilder());
    }

    /**
     * Unlike the payment and ancillaries state getters, this presenter gets TripsState straight
     * from the provider rather than through the module. Its summary builder wraps a fare-summary
     * builder, which carries its own new fare-condition builder.
     */
    private MMBSummaryPresenter getMMBSummaryPresenter() {
      return new MMBSummaryPresenter(DaggerAppComponent.this.tripsStateProvider.get(), getMMBSummaryViewModelBuilder(), 
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    /**
     * Returns the MMB summary presenter typed as BaseSummaryPresenter through the module, in the
     * same way getPriceBreakdownPresenter exposes the breakdown presenter.
     */
    private BaseSummaryPresenter getBaseSummaryPresenter() {
      return TripsModule_ProvidesBaseSummaryPresenterFactory.providesBaseSummaryPresenter(tripsModule,
          getMMBSummaryPresenter());
    }

    /**
     * This builder and the calendar-events builder below both take localization and the outer
     * getDateUtils(), and each call creates new instances.
     */
    private PaymentConfirmationViewModelBuilder getPaymentConfirmationViewModelBuilder() {
      return new PaymentConfirmationViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(), 
          DaggerAppComponent.this.getDateUtils());
    }

    private CalendarEventsBuilder getCalendarEventsBuilder() {
      return new CalendarEventsBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.getDateUtils());
    }

    /**
     * Only stores the module, so no object graph is built until one of the getters above runs.
     */
    private TripsComponentImpl(TripsModule tripsModuleParam) {
      this.tripsModule = tripsModuleParam;
    }
  }
}
