/*
 * Wires the booking screens to their dependencies. The outer component keeps app-wide providers
 * for localization, network data access, user data, analytics, ancillaries and JSON in fields. The
 * inner booking component reads those providers and combines them with a BookingModule to build
 * presenters and view-model builders when they are asked for. Building the inner component runs
 * initialize, which caches one BookingState and one BookingManager for that instance, so every
 * presenter it builds shares those two objects. Each getter creates a new object graph on every
 * call, apart from what the providers return. Each inject overload passes its activity to a
 * matching helper.
 */
package com.quanorex.core.di.components;

import com.google.gson.Gson;
import com.quanorex.booking.availability.ui.AvailabilityResultsActivity;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.logic.BookingState_Factory;
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.booking.common.net.BookingDao;
import com.quanorex.booking.common.net.BookingFailureInterceptorFactory;
import com.quanorex.booking.common.net.BookingFailureInterceptorFactory_Factory;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.common.net.BookingManager_Factory;
import com.quanorex.booking.covid.voucherCheck.logic.VoucherCheckDetailPresenter;
import com.quanorex.booking.covid.voucherCheck.logic.VoucherCheckPresenter;
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckDetailActivity;
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckFormActivity;
import com.quanorex.booking.covid.voucherMerge.logic.VoucherMergeConfirmationPresenter;
import com.quanorex.booking.covid.voucherMerge.logic.VoucherMergeFormPresenter;
import com.quanorex.booking.covid.voucherMerge.logic.VoucherMergePresenter;
import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherDetailViewModelBuilder;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeActivity;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeConfirmationActivity;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeFormActivity;
import com.quanorex.booking.passengers.ui.PassengersInfoActivity;
import com.quanorex.booking.search.ui.BookingSearchActivity;
import com.quanorex.booking.search.ui.views.IATAGameActivity;
import com.quanorex.booking.summary.ui.BookingSummaryActivity;
import com.quanorex.booking.summary.ui.FareSummaryActivity;
import com.quanorex.booking.upselling.ui.UpsellingActivity;
import com.quanorex.booking.vouchers.dao.VoucherDao;
import com.quanorex.booking.vouchers.dao.VoucherDao_Factory;
import com.quanorex.checkin.net.CheckinFailureInterceptors;
import com.quanorex.checkin.net.requests.builder.PutInsuranceRequestBuilder;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity;
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity;
import com.quanorex.common.ancillaries.baggage.logic.builders.BaggageViewModelBuilder;
import com.quanorex.common.ancillaries.baggage.logic.presenters.BaggagePresenter;
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilitySelectionPresenter;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenter;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderValidator;
import com.quanorex.common.ancillaries.insurance.logic.InsurancePresenter;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceValidator;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceHolderInfoViewModelBuilder;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.priorityboarding.logic.builders.PriorityBoardingViewModelBuilder;
import com.quanorex.common.ancillaries.priorityboarding.logic.presenter.PriorityBoardingPresenter;
import com.quanorex.common.ancillaries.specialmeals.logic.builders.SpecialMealsViewModelBuilder;
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealPresenter;
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealsPickerPresenter;
import com.quanorex.common.filter.logic.FilterPresenter;
import com.quanorex.common.payment.common.net.PaymentDao;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder;
import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationActivity;
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingActivity;
import com.quanorex.common.payment.discounts.ui.DiscountsActivity;
import com.quanorex.common.payment.paymentForm.logic.BookingPaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator;
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder;
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity;
import com.quanorex.common.payment.paymentWithProfileCards.logic.BookingPaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator;
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder;
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsActivity;
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.di.modules.BookingModule;
import com.quanorex.core.di.modules.BookingModule_ProvidesPaymentFormFactory;
import com.quanorex.core.di.modules.BookingModule_ProvidesPaymentWithProfileCardsFactory;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;
import com.quanorex.core.services.ppm.requests.builders.CheckoutPaypalRequestBuilder;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CallbackSplitter;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.flightStatus.common.net.service.VoucherFlexService;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Top-level component whose provider fields the inner booking component reads through
 * DaggerAppComponent.this. These fields must be set before a BookingComponentImpl is constructed,
 * because initialize passes the provider references it sees at that moment into the factories; a
 * later reassignment would not reach them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Nearly every presenter and view-model builder below calls get() on this provider once per
   * object built.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Passed together with the voucher flex service provider into VoucherDao_Factory in initialize;
   * it is not read anywhere else in this component.
   */
  private Provider<CallbackSplitter> callbackSplitterProvider;

  private Provider<VoucherFlexService> provideVoucherFlexService$iberiaFusion_productionReleaseProvider;

  /**
   * The last argument to BookingManager_Factory, so building the booking manager draws on check-in
   * failure interceptors as well as the booking failure interceptor factory.
   */
  private Provider<CheckinFailureInterceptors> checkinFailureInterceptorsProvider;

  /**
   * This provider and the payment DAO, payment methods manager, commons manager and user manager
   * providers below go to BookingManager_Factory in initialize, in that argument order.
   */
  private Provider<BookingDao> bookingDaoProvider;

  private Provider<PaymentDao> paymentDaoProvider;

  private Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private Provider<CommonsManager> commonsManagerProvider;

  private Provider<UserManager> userManagerProvider;

  /**
   * Three consumers here share this Gson provider: the booking failure interceptor factory,
   * BookingManager_Factory and VoucherMergeFormPresenter.
   */
  private Provider<Gson> providesGsonObjectProvider;

  /**
   * get() is called once for each payment, insurance, baggage, special meal, meal picker and
   * priority boarding presenter that is built.
   */
  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Read by the insurance, flexibility, baggage, special meal and priority boarding presenters;
   * the meal picker and holder info presenters do not receive it.
   */
  private Provider<AncillariesManager> ancillariesManagerProvider;

  /**
   * Only BookingState_Factory reads this provider directly; presenters get the user storage
   * service through getUserStorageService instead.
   */
  private Provider<UserStorageService> userStorageServiceProvider;

  /**
   * A non-static inner class, so it can reach the outer providers. One instance holds one
   * BookingModule, and its two DoubleCheck providers make BookingState and BookingManager single
   * per instance.
   */
  private final class BookingComponentImpl implements BookingComponent {
    /**
     * Wrapped in DoubleCheck in initialize, so the voucher check, voucher detail, voucher merge
     * and filter presenters built from one component all hold the same BookingState.
     */
    private Provider<BookingState> bookingStateProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() runs the factory again; its only reader is
     * BookingManager_Factory, whose result is cached.
     */
    private Provider<VoucherDao> voucherDaoProvider;

    private Provider<BookingFailureInterceptorFactory> bookingFailureInterceptorFactoryProvider;

    /**
     * Cached like bookingStateProvider, so both payment presenters and the voucher check and merge
     * presenters all receive the one BookingManager.
     */
    private Provider<BookingManager> bookingManagerProvider;

    /**
     * Kept after construction because the two payment presenter getters pass it to the module's
     * provides methods.
     */
    private final BookingModule bookingModule;

    /**
     * Stores the module and then calls initialize. initialize must finish before any getter or
     * inject call, because the getters call get() on providers it assigns; a null field there
     * would throw NullPointerException.
     */
    private BookingComponentImpl(BookingModule bookingModule) {
      this.bookingModule = bookingModule;
      initialize(bookingModule);
    }

    /**
     * Builds a new view-model builder on every call, with a fresh CurrencyUtils and
     * BookingTripInfoViewModelBuilder. The trip-info builder comes before the date helper here,
     * which is the reverse of getPaymentFormViewModelBuilder.
     */
    private PaymentWithProfileCardsViewModelBuilder getPaymentWithProfileCardsViewModelBuilder() {
      return new PaymentWithProfileCardsViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CurrencyUtils(),
          new BookingTripInfoViewModelBuilder(),
          DaggerAppComponent.this.getDateUtils());
    }

    /**
     * Gathers sixteen constructor arguments: the cached BookingManager, outer-component services,
     * and new helper instances. Calling getPaymentWithProfileCardsViewModelBuilder here gives each
     * presenter its own view-model builder.
     */
    private BookingPaymentWithProfileCardsPresenter getBookingPaymentWithProfileCardsPresenter() {
      return new BookingPaymentWithProfileCardsPresenter(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          getSuitableForPaymentState(),
          getSuitableForPaymentManager(),
          new PaymentWithProfileCardsValidator(),
          getPaymentWithProfileCardsViewModelBuilder(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.getUserStorageService(),
          bookingManagerProvider.get(),
          DaggerAppComponent.this.getPaymentMethodsManager(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          new IssueOrderRequestBuilder(),
          DaggerAppComponent.this.getStorageService(),
          DaggerAppComponent.this.getDateUtils(),
          new EncodingUtils(),
          new DMPEventLogger(),
          new CurrencyUtils());
    }

    /**
     * Builds the booking-specific presenter first, then passes it with the module to
     * providesPaymentWithProfileCards, whose return value is exposed under the general
     * PaymentWithProfileCardsPresenter type.
     */
    private PaymentWithProfileCardsPresenter getPaymentWithProfileCardsPresenter() {
      return BookingModule_ProvidesPaymentWithProfileCardsFactory.providesPaymentWithProfileCards(bookingModule, getBookingPaymentWithProfileCardsPresenter());
    }

    /**
     * Uses the same ingredients as the profile-cards builder, but puts the date helper third and
     * the trip-info builder last to match this constructor's parameter order.
     */
    private PaymentFormViewModelBuilder getPaymentFormViewModelBuilder() {
      return new PaymentFormViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CurrencyUtils(),
          DaggerAppComponent.this.getDateUtils(),
          new BookingTripInfoViewModelBuilder());
    }

    /**
     * Takes eighteen arguments. Unlike the profile-cards presenter, it also receives a
     * CheckoutPaypalRequestBuilder and a SaveCreditCardRequestBuilder, and it gets a
     * PaymentFormValidator in place of the profile-cards validator.
     */
    private BookingPaymentFormPresenter getBookingPaymentFormPresenter() {
      return new BookingPaymentFormPresenter(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          getSuitableForPaymentState(),
          getSuitableForPaymentManager(),
          getPaymentFormViewModelBuilder(),
          new CheckoutPaypalRequestBuilder(),
          DaggerAppComponent.this.getUserManager(),
          bookingManagerProvider.get(),
          new SaveCreditCardRequestBuilder(),
          new PaymentFormValidator(),
          DaggerAppComponent.this.getUserStorageService(),
          new IssueOrderRequestBuilder(),
          DaggerAppComponent.this.getPaymentMethodsManager(),
          DaggerAppComponent.this.getStorageService(),
          DaggerAppComponent.this.getDateUtils(),
          new CurrencyUtils(),
          new EncodingUtils(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          new DMPEventLogger());
    }

    /**
     * Follows the same pattern as getPaymentWithProfileCardsPresenter: the booking presenter is
     * built first, then handed with the module to providesPaymentForm.
     */
    private PaymentFormPresenter getPaymentFormPresenter() {
      return BookingModule_ProvidesPaymentFormFactory.providesPaymentForm(bookingModule, getBookingPaymentFormPresenter());
    }

    private InsuranceViewModelBuilder getInsuranceViewModelBuilder() {
      return new InsuranceViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CurrencyUtils(),
          getSuitableForAncillariesState());
    }

    private InsuranceValidator getInsuranceValidator() {
      return new InsuranceValidator(
          getSuitableForAncillariesState());
    }

    /**
     * getSuitableForAncillariesState is evaluated three times while one presenter is built: once
     * directly, once inside getInsuranceViewModelBuilder and once inside getInsuranceValidator.
     */
    private InsurancePresenter getInsurancePresenter() {
      return new InsurancePresenter(
          getSuitableForAncillariesState(),
          getInsuranceViewModelBuilder(),
          getInsuranceValidator(),
          new PutInsuranceRequestBuilder(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private InsuranceHolderInfoViewModelBuilder getInsuranceHolderInfoViewModelBuilder() {
      return new InsuranceHolderInfoViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private InsuranceHolderValidator getInsuranceHolderValidator() {
      return new InsuranceHolderValidator(
          getSuitableForAncillariesState());
    }

    /**
     * Mirrors the insurance flow with a holder view-model builder and a holder validator built on
     * the ancillaries state. No ancillaries manager or analytics manager is passed to this
     * presenter.
     */
    private InsuranceHolderInfoPresenter getInsuranceHolderInfoPresenter() {
      return new InsuranceHolderInfoPresenter(
          getSuitableForAncillariesState(),
          getInsuranceHolderInfoViewModelBuilder(),
          getInsuranceHolderValidator(),
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    /**
     * Gets a new FormValidatorUtils but the cached BookingManager and BookingState, so anything it
     * stores in that state is visible to the voucher detail presenter built from the same
     * component.
     */
    private VoucherCheckPresenter getVoucherCheckPresenter() {
      return new VoucherCheckPresenter(
          new FormValidatorUtils(),
          bookingManagerProvider.get(),
          bookingStateProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    /**
     * Builds a new builder on every call, so the voucher detail, merge confirmation and merge
     * presenters each get their own.
     */
    private VoucherDetailViewModelBuilder getVoucherDetailViewModelBuilder() {
      return new VoucherDetailViewModelBuilder(
          new CurrencyUtils(),
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private VoucherCheckDetailPresenter getVoucherCheckDetailPresenter() {
      return new VoucherCheckDetailPresenter(
          bookingStateProvider.get(),
          getVoucherDetailViewModelBuilder());
    }

    /**
     * The only presenter here that receives the Gson provider's result, alongside the cached
     * BookingManager and BookingState.
     */
    private VoucherMergeFormPresenter getVoucherMergeFormPresenter() {
      return new VoucherMergeFormPresenter(
          new FormValidatorUtils(),
          bookingManagerProvider.get(),
          bookingStateProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.providesGsonObjectProvider.get());
    }

    private VoucherMergeConfirmationPresenter getVoucherMergeConfirmationPresenter() {
      return new VoucherMergeConfirmationPresenter(
          getVoucherDetailViewModelBuilder(),
          bookingStateProvider.get());
    }

    /**
     * Takes the cached BookingManager and BookingState plus a fresh voucher detail builder and
     * CurrencyUtils; the constructor wants the manager first and the state last.
     */
    private VoucherMergePresenter getVoucherMergePresenter() {
      return new VoucherMergePresenter(
          bookingManagerProvider.get(),
          getVoucherDetailViewModelBuilder(),
          new CurrencyUtils(),
          bookingStateProvider.get());
    }

    /**
     * Receives the ancillaries manager but no analytics manager, unlike the baggage, special meal
     * and priority boarding presenters.
     */
    private FlexibilitySelectionPresenter getFlexibilitySelectionPresenter() {
      return new FlexibilitySelectionPresenter(
          getSuitableForAncillariesState(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CurrencyUtils(),
          DaggerAppComponent.this.ancillariesManagerProvider.get());
    }

    /**
     * Depends only on the shared BookingState and localization.
     */
    private FilterPresenter getFilterPresenter() {
      return new FilterPresenter(
          bookingStateProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private BaggageViewModelBuilder getBaggageViewModelBuilder() {
      return new BaggageViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    /**
     * The baggage, special meal and priority boarding presenters share one shape: the ancillaries
     * state, a section view-model builder, a new PutAncillariesRequestBuilder, the ancillaries
     * manager and analytics. Priority boarding also takes localization as its last argument.
     */
    private BaggagePresenter getBaggagePresenter() {
      return new BaggagePresenter(
          getSuitableForAncillariesState(),
          getBaggageViewModelBuilder(),
          new PutAncillariesRequestBuilder(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private SpecialMealsViewModelBuilder getSpecialMealsViewModelBuilder() {
      return new SpecialMealsViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private SpecialMealPresenter getSpecialMealPresenter() {
      return new SpecialMealPresenter(
          getSuitableForAncillariesState(),
          getSpecialMealsViewModelBuilder(),
          new PutAncillariesRequestBuilder(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    /**
     * Receives the user manager through the outer getUserManager, and gets no request builder and
     * no ancillaries manager.
     */
    private SpecialMealsPickerPresenter getSpecialMealsPickerPresenter() {
      return new SpecialMealsPickerPresenter(
          getSuitableForAncillariesState(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private PriorityBoardingViewModelBuilder getPriorityBoardingViewModelBuilder() {
      return new PriorityBoardingViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CurrencyUtils());
    }

    private PriorityBoardingPresenter getPriorityBoardingPresenter() {
      return new PriorityBoardingPresenter(
          getSuitableForAncillariesState(),
          getPriorityBoardingViewModelBuilder(),
          new PutAncillariesRequestBuilder(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    /**
     * Order matters here. voucherDaoProvider and bookingFailureInterceptorFactoryProvider are
     * assigned before bookingManagerProvider because their current values are passed into
     * BookingManager_Factory.create; assigning them afterwards would hand the factory null
     * providers. The bookingModule parameter is not read.
     */
    private void initialize(final BookingModule bookingModule) {
      // With DoubleCheck.provider, the first get() creates the BookingState and every later get()
      // returns that same instance, guarded by double-checked locking.
      this.bookingStateProvider = DoubleCheck.provider(BookingState_Factory.create(DaggerAppComponent.this.userStorageServiceProvider));
      // This line and the next stay unscoped, so each get() on them builds a fresh object.
      this.voucherDaoProvider = VoucherDao_Factory.create(DaggerAppComponent.this.provideVoucherFlexService$iberiaFusion_productionReleaseProvider, DaggerAppComponent.this.callbackSplitterProvider);
      this.bookingFailureInterceptorFactoryProvider = BookingFailureInterceptorFactory_Factory.create(DaggerAppComponent.this.providesGsonObjectProvider);
      // Takes nine providers: the two unscoped booking-local ones and seven from the outer
      // component. DoubleCheck resolves them only on the first get() and then keeps the single
      // BookingManager.
      this.bookingManagerProvider = DoubleCheck.provider(BookingManager_Factory.create(DaggerAppComponent.this.bookingDaoProvider, DaggerAppComponent.this.paymentDaoProvider, DaggerAppComponent.this.paymentMethodsManagerProvider, DaggerAppComponent.this.commonsManagerProvider, DaggerAppComponent.this.userManagerProvider, voucherDaoProvider, bookingFailureInterceptorFactoryProvider, DaggerAppComponent.this.providesGsonObjectProvider, DaggerAppComponent.this.checkinFailureInterceptorsProvider));
    }

    /**
     * Each inject overload forwards its activity to the helper named after that activity type; the
     * argument's static type at the call site picks the overload.
     */
    @Override
    public void inject(BookingSearchActivity bookingSearchActivity) {
      injectBookingSearchActivity(bookingSearchActivity);
    }

    @Override
    public void inject(AvailabilityResultsActivity availabilityResultsActivity) {
      injectAvailabilityResultsActivity(availabilityResultsActivity);
    }

    @Override
    public void inject(PassengersInfoActivity passengersInfoActivity) {
      injectPassengersInfoActivity(passengersInfoActivity);
    }

    @Override
    public void inject(BookingSummaryActivity bookingSummaryActivity) {
      injectBookingSummaryActivity(bookingSummaryActivity);
    }

    @Override
    public void inject(IATAGameActivity iataGameActivity) {
      injectIATAGameActivity(iataGameActivity);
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
    public void inject(UpsellingActivity upsellingActivity) {
      injectUpsellingActivity(upsellingActivity);
    }

    @Override
    public void inject(PaymentConfirmationPendingActivity paymentConfirmationPendingActivity) {
      injectPaymentConfirmationPendingActivity(paymentConfirmationPendingActivity);
    }

    @Override
    public void inject(FareSummaryActivity fareSummaryActivity) {
      injectFareSummaryActivity(fareSummaryActivity);
    }

    @Override
    public void inject(PriceBreakdownActivity priceBreakdownActivity) {
      injectPriceBreakdownActivity(priceBreakdownActivity);
    }

    @Override
    public void inject(AncillaryListActivity ancillaryListActivity) {
      injectAncillaryListActivity(ancillaryListActivity);
    }

    /**
     * Seat selection screens from the check-in packages are also injected through this booking
     * component.
     */
    @Override
    public void inject(SeatSelectorActivity seatSelectorActivity) {
      injectSeatSelectorActivity(seatSelectorActivity);
    }

    @Override
    public void inject(SeatMapActivity seatMapActivity) {
      injectSeatMapActivity(seatMapActivity);
    }

    @Override
    public void inject(PaymentWithProfileCardsActivity paymentWithProfileCardsActivity) {
      injectPaymentWithProfileCardsActivity(paymentWithProfileCardsActivity);
    }

    @Override
    public void inject(PaymentFormActivity paymentFormActivity) {
      injectPaymentFormActivity(paymentFormActivity);
    }

    @Override
    public void inject(InsuranceActivity insuranceActivity) {
      injectInsuranceActivity(insuranceActivity);
    }

    @Override
    public void inject(InsuranceHolderInfoActivity insuranceHolderInfoActivity) {
      injectInsuranceHolderInfoActivity(insuranceHolderInfoActivity);
    }

    /**
     * Voucher check and merge screens; the voucher presenters built above all take the one
     * instance from bookingStateProvider.
     */
    @Override
    public void inject(VoucherCheckFormActivity voucherCheckFormActivity) {
      injectVoucherCheckFormActivity(voucherCheckFormActivity);
    }

    @Override
    public void inject(VoucherCheckDetailActivity voucherCheckDetailActivity) {
      injectVoucherCheckDetailActivity(voucherCheckDetailActivity);
    }

    @Override
    public void inject(VoucherMergeFormActivity voucherMergeFormActivity) {
      injectVoucherMergeFormActivity(voucherMergeFormActivity);
    }

    @Override
    public void inject(VoucherMergeConfirmationActivity voucherMergeConfirmationActivity) {
      injectVoucherMergeConfirmationActivity(voucherMergeConfirmationActivity);
    }

    @Override
    public void inject(VoucherMergeActivity voucherMergeActivity) {
      // Repeated inject calls on one component reuse the same BookingState and BookingManager,
      // since only those two providers are wrapped in DoubleCheck here.
      injectVoucherMergeActivity(voucherMergeActivity);
    }
  }
}
