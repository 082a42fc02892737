/*
 * Sets the injectable fields of the app's screen activities on behalf of the trips subcomponent.
 * Each public inject overload required by TripsComponent hands its activity to a private inject
 * method. That method sets the two fields every screen inherits from the base activity, the user
 * storage service and the cache service, then the screen's own presenter and any extra helpers,
 * and returns the same instance. The outer component holds the cache service and localization
 * providers, which the inner class reads through its enclosing instance, so those provider fields
 * must be assigned before any inject call runs.
 */
package com.quanorex.core.di.components;

import com.quanorex.booking.summary.ui.FareSummaryActivity;
import com.quanorex.booking.summary.ui.FareSummaryActivity_MembersInjector;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity_MembersInjector;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity_MembersInjector;
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity;
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity;
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity_MembersInjector;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity_MembersInjector;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity_MembersInjector;
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity;
import com.quanorex.common.forms.apisForm.ui.ApisFormActivity;
import com.quanorex.common.forms.apisForm.ui.ApisFormActivity_MembersInjector;
import com.quanorex.common.forms.disruptionContact.ui.DisruptionContactActivity;
import com.quanorex.common.forms.disruptionContact.ui.DisruptionContactActivity_MembersInjector;
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactActivity;
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactActivity_MembersInjector;
import com.quanorex.common.forms.fflyerForm.ui.FrequentFlyerFormActivity;
import com.quanorex.common.forms.fflyerForm.ui.FrequentFlyerFormActivity_MembersInjector;
import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationActivity;
import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationActivity_MembersInjector;
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingActivity;
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingActivity_MembersInjector;
import com.quanorex.common.payment.discounts.ui.DiscountsActivity;
import com.quanorex.common.payment.discounts.ui.DiscountsActivity_MembersInjector;
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity;
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity_MembersInjector;
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsActivity;
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsActivity_MembersInjector;
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity;
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity_MembersInjector;
import com.quanorex.common.search.ui.SearchActivity;
import com.quanorex.common.search.ui.SearchActivity_MembersInjector;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.flightChanges.ui.FlightChangesActivity;
import com.quanorex.trips.flightChanges.ui.FlightChangesActivity_MembersInjector;
import com.quanorex.trips.flightChanges.ui.FlightChangesConfirmationActivity;
import com.quanorex.trips.flightChanges.ui.FlightChangesConfirmationActivity_MembersInjector;
import com.quanorex.trips.mmb.ui.MMBActivity;
import com.quanorex.trips.mmb.ui.MMBActivity_MembersInjector;
import com.quanorex.trips.mmbSliceDetail.ui.MMBSliceDetailsActivity;
import com.quanorex.trips.mmbSliceDetail.ui.MMBSliceDetailsActivity_MembersInjector;
import com.quanorex.trips.mmbpassenger.ui.MMBPassengerActivity;
import com.quanorex.trips.mmbpassenger.ui.MMBPassengerActivity_MembersInjector;
import com.quanorex.trips.mmbspecialneeds.ui.MMBSpecialNeedsActivity;
import com.quanorex.trips.mmbspecialneeds.ui.MMBSpecialNeedsActivity_MembersInjector;
import com.quanorex.trips.refundConfirmation.ui.RefundConfirmationActivity;
import com.quanorex.trips.refundTypeSelection.ui.RefundTypeSelectionActivity;
import com.quanorex.trips.refundTypeSelection.ui.RefundTypeSelectionActivity_MembersInjector;
import com.quanorex.trips.refunds.ui.RefundActivity;
import com.quanorex.trips.refunds.ui.RefundActivity_MembersInjector;
import com.quanorex.trips.refunds.ui.RefundMailConfirmationActivity;
import com.quanorex.trips.refunds.ui.VoucherRefundPriceBreakdownActivity;

import javax.inject.Provider;

/**
 * Top-level component implementing AppComponent; in the code here it holds the shared providers
 * and hosts TripsComponentImpl, which does all the field setting.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider for the cache service set into every activity's base fields. Its get() is called once
   * per injection, so whether activities share one CacheService depends on how this provider
   * behaves. It is neither final nor assigned here, so it must be set before TripsComponentImpl
   * injects anything, or get() on a null reference throws NullPointerException.
   */
  private Provider<CacheService> cacheServiceProvider;

  /**
   * Read only when injecting SearchActivity, the one screen here that receives LocalizationUtils;
   * the same rule applies: it must be assigned before that injection runs.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Non-static inner class: it reaches cacheServiceProvider and localizationUtilsProvider of its
   * enclosing DaggerAppComponent, so each instance is tied to one outer component and sees
   * whatever providers that component holds at call time. It declares no fields of its own, so
   * every dependency is fetched when an activity is injected rather than when this object is
   * built.
   */
  private final class TripsComponentImpl implements TripsComponent {

    /**
     * Pattern shared by the private inject methods below: the base-class fields go in first (user
     * storage, then cache), then the subclass's presenter, each through the matching
     * MembersInjector static setter. The same object is returned, though every public inject
     * overload ignores the return value. Here the presenter comes from getPriceBreakdownPresenter.
     */
    private PriceBreakdownActivity injectPriceBreakdownActivity(PriceBreakdownActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      // A fresh get() per injection rather than a value stored in this class, so any replacement
      // of the outer provider is seen by the next activity injected.
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PriceBreakdownActivity_MembersInjector.injectPresenter(instance, getPriceBreakdownPresenter());
      return instance;
    }

    /**
     * Discounts screen: the two base fields, then the presenter obtained from
     * getDiscountsPresenter.
     */
    private DiscountsActivity injectDiscountsActivity(DiscountsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      DiscountsActivity_MembersInjector.injectPresenter(instance, getDiscountsPresenter());
      return instance;
    }

    /**
     * FareSummaryActivity takes its presenter from getBaseSummaryPresenter, so a change to that
     * getter's return type must still fit the field that
     * FareSummaryActivity_MembersInjector.injectPresenter sets.
     */
    private FareSummaryActivity injectFareSummaryActivity(FareSummaryActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      FareSummaryActivity_MembersInjector.injectPresenter(instance, getBaseSummaryPresenter());
      return instance;
    }

    /**
     * The one method here that sets two screen-specific members: after the base fields it sets the
     * presenter from getConfirmationPresenter and then the rating dialog from getAppRatingDialog.
     * Dropping either call leaves that field of the activity unset.
     */
    private PaymentConfirmationActivity injectPaymentConfirmationActivity(PaymentConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PaymentConfirmationActivity_MembersInjector.injectPresenter(instance, getConfirmationPresenter());
      PaymentConfirmationActivity_MembersInjector.injectRatingDialog(instance, getAppRatingDialog());
      return instance;
    }

    /**
     * Uses injectConfirmationPresenter rather than injectPresenter, matching this activity's own
     * field name; a new member added to this screen needs its own setter call here in the same
     * way.
     */
    private PaymentConfirmationPendingActivity injectPaymentConfirmationPendingActivity(PaymentConfirmationPendingActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PaymentConfirmationPendingActivity_MembersInjector.injectConfirmationPresenter(instance, getConfirmationPendingPresenter());
      return instance;
    }

    /**
     * Seat selector: presenter from getBaseSeatSelectorPresenter, set after the base fields like
     * the others.
     */
    private SeatSelectorActivity injectSeatSelectorActivity(SeatSelectorActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      SeatSelectorActivity_MembersInjector.injectPresenter(instance, getBaseSeatSelectorPresenter());
      return instance;
    }

    /**
     * SeatMapActivity uses the setter injectSeatMapPresenter with the value from
     * getSeatMapBasePresenter, another screen whose presenter field is not simply named presenter.
     */
    private SeatMapActivity injectSeatMapActivity(SeatMapActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      SeatMapActivity_MembersInjector.injectSeatMapPresenter(instance, getSeatMapBasePresenter());
      return instance;
    }

    /**
     * Payment form screen: base fields, then the presenter from getPaymentFormPresenter.
     */
    private PaymentFormActivity injectPaymentFormActivity(PaymentFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PaymentFormActivity_MembersInjector.injectPresenter(instance, getPaymentFormPresenter());
      return instance;
    }

    /**
     * Payment with saved profile cards keeps a separate presenter, from
     * getPaymentWithProfileCardsPresenter, distinct from the payment form's.
     */
    private PaymentWithProfileCardsActivity injectPaymentWithProfileCardsActivity(PaymentWithProfileCardsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PaymentWithProfileCardsActivity_MembersInjector.injectPresenter(instance, getPaymentWithProfileCardsPresenter());
      return instance;
    }

    /**
     * SearchActivity receives the user storage service twice: once into the base-class field and
     * once into its own field through SearchActivity_MembersInjector, each from a separate
     * getUserStorageService call. Whether the two fields refer to the same object depends on what
     * that getter returns. It also takes LocalizationUtils from localizationUtilsProvider, the
     * only use of that provider in this class.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      SearchActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
      SearchActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      SearchActivity_MembersInjector.injectLocalizationUtils(instance, localizationUtilsProvider.get());
      return instance;
    }

    /**
     * Manage-booking passenger screen: presenter from getMMBPassengerPresenter.
     */
    private MMBPassengerActivity injectMMBPassengerActivity(MMBPassengerActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      MMBPassengerActivity_MembersInjector.injectPresenter(instance, getMMBPassengerPresenter());
      return instance;
    }

    /**
     * Special needs screen in the same flow: presenter from getMMBSpecialNeedsPresenter.
     */
    private MMBSpecialNeedsActivity injectMMBSpecialNeedsActivity(MMBSpecialNeedsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      MMBSpecialNeedsActivity_MembersInjector.injectPresenter(instance, getMMBSpecialNeedsPresenter());
      return instance;
    }

    /**
     * Frequent flyer form: presenter from getFrequentFlyerFormPresenter; its public inject
     * overload names its parameter ffFormActivity but passes it through unchanged.
     */
    private FrequentFlyerFormActivity injectFrequentFlyerFormActivity(FrequentFlyerFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      FrequentFlyerFormActivity_MembersInjector.injectPresenter(instance, getFrequentFlyerFormPresenter());
      return instance;
    }

    /**
     * Disruption contact form: presenter from getDisruptionContactPresenter.
     */
    private DisruptionContactActivity injectDisruptionContactActivity(DisruptionContactActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      DisruptionContactActivity_MembersInjector.injectPresenter(instance, getDisruptionContactPresenter());
      return instance;
    }

    /**
     * Emergency contact form: presenter from getEmergencyContactPresenter.
     */
    private EmergencyContactActivity injectEmergencyContactActivity(EmergencyContactActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      EmergencyContactActivity_MembersInjector.injectPresenter(instance, getEmergencyContactPresenter());
      return instance;
    }

    /**
     * ApisFormActivity's presenter comes from getApisFormViewPresenter; the public overload's
     * parameter is named apisFormView but its type is still ApisFormActivity.
     */
    private ApisFormActivity injectApisFormActivity(ApisFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      ApisFormActivity_MembersInjector.injectPresenter(instance, getApisFormViewPresenter());
      return instance;
    }

    /**
     * Besides the base fields and presenter, MMBActivity also gets an EncodingUtils.
     */
    private MMBActivity injectMMBActivity(MMBActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      MMBActivity_MembersInjector.injectPresenter(instance, getMMBPresenter());
      // Constructed directly on every injection, so each MMBActivity holds its own EncodingUtils
      // instance rather than one shared through a provider.
      MMBActivity_MembersInjector.injectEncodingUtils(instance, new EncodingUtils());
      return instance;
    }

    /**
     * Slice details screen: presenter from getMMBSliceDetailsPresenter. Its public overload reuses
     * the parameter name mmbActivity, though the type is MMBSliceDetailsActivity.
     */
    private MMBSliceDetailsActivity injectMMBSliceDetailsActivity(MMBSliceDetailsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      MMBSliceDetailsActivity_MembersInjector.injectPresenter(instance, getMMBSliceDetailsPresenter());
      return instance;
    }

    /**
     * Insurance screen: presenter from getInsurancePresenter.
     */
    private InsuranceActivity injectInsuranceActivity(InsuranceActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      InsuranceActivity_MembersInjector.injectPresenter(instance, getInsurancePresenter());
      return instance;
    }

    /**
     * Insurance holder details use their own presenter from getInsuranceHolderInfoPresenter, not
     * the insurance screen's.
     */
    private InsuranceHolderInfoActivity injectInsuranceHolderInfoActivity(InsuranceHolderInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      InsuranceHolderInfoActivity_MembersInjector.injectPresenter(instance, getInsuranceHolderInfoPresenter());
      return instance;
    }

    /**
     * Flight changes screen: presenter from getFlightChangesPresenter.
     */
    private FlightChangesActivity injectFlightChangesActivity(FlightChangesActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      FlightChangesActivity_MembersInjector.injectPresenter(instance, getFlightChangesPresenter());
      return instance;
    }

    /**
     * Flexibility selection ancillary: presenter from getFlexibilitySelectionPresenter.
     */
    private FlexibilitySelectionActivity injectFlexibilitySelectionActivity(FlexibilitySelectionActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      FlexibilitySelectionActivity_MembersInjector.injectPresenter(instance, getFlexibilitySelectionPresenter());
      return instance;
    }

    /**
     * Confirmation step after flight changes: presenter from
     * getFlightChangesConfirmationPresenter, kept apart from the flight changes presenter.
     */
    private FlightChangesConfirmationActivity injectFlightChangesConfirmationActivity(FlightChangesConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      FlightChangesConfirmationActivity_MembersInjector.injectPresenter(instance, getFlightChangesConfirmationPresenter());
      return instance;
    }

    /**
     * Refund screen: presenter from getRefundPresenter.
     */
    private RefundActivity injectRefundActivity(RefundActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      RefundActivity_MembersInjector.injectPresenter(instance, getRefundPresenter());
      return instance;
    }

    /**
     * Refund type selection: presenter from getRefundTypeSelectionPresenter.
     */
    private RefundTypeSelectionActivity injectRefundTypeSelectionActivity(RefundTypeSelectionActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      RefundTypeSelectionActivity_MembersInjector.injectPresenter(instance, getRefundTypeSelectionPresenter());
      return instance;
    }

    /**
     * Each public overload is the TripsComponent entry point for one activity type. Java chooses
     * the overload at compile time from the argument's declared type, so callers must pass the
     * concrete activity type. The return value of the private method is discarded because the
     * fields are set on the object passed in.
     */
    @Override
    public void inject(PaymentFormActivity paymentFormActivity) {
      injectPaymentFormActivity(paymentFormActivity);
    }

    @Override
    public void inject(PaymentWithProfileCardsActivity paymentWithProfileCardsActivity) {
      injectPaymentWithProfileCardsActivity(paymentWithProfileCardsActivity);
    }

    /**
     * Runs the only injection that reads localizationUtilsProvider, so this is the call that fails
     * if that provider was never assigned.
     */
    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(MMBPassengerActivity mmbPassengerActivity) {
      injectMMBPassengerActivity(mmbPassengerActivity);
    }

    @Override
    public void inject(MMBSpecialNeedsActivity mmbSpecialNeedsActivity) {
      injectMMBSpecialNeedsActivity(mmbSpecialNeedsActivity);
    }

    @Override
    public void inject(FrequentFlyerFormActivity ffFormActivity) {
      injectFrequentFlyerFormActivity(ffFormActivity);
    }

    @Override
    public void inject(DisruptionContactActivity disruptionContactActivity) {
      injectDisruptionContactActivity(disruptionContactActivity);
    }

    @Override
    public void inject(EmergencyContactActivity emergencyContactActivity) {
      injectEmergencyContactActivity(emergencyContactActivity);
    }

    @Override
    public void inject(ApisFormActivity apisFormView) {
      injectApisFormActivity(apisFormView);
    }

    /**
     * Each call leads to a new EncodingUtils for the activity passed in.
     */
    @Override
    public void inject(MMBActivity mmbActivity) {
      injectMMBActivity(mmbActivity);
    }

    @Override
    public void inject(MMBSliceDetailsActivity mmbActivity) {
      injectMMBSliceDetailsActivity(mmbActivity);
    }

    @Override
    public void inject(InsuranceActivity insuranceActivity) {
      injectInsuranceActivity(insuranceActivity);
    }

    @Override
    public void inject(InsuranceHolderInfoActivity insuranceActivity) {
      injectInsuranceHolderInfoActivity(insuranceActivity);
    }

    @Override
    public void inject(FlightChangesActivity flightChangesActivity) {
      injectFlightChangesActivity(flightChangesActivity);
    }

    @Override
    public void inject(FlexibilitySelectionActivity flexibilitySelectionActivity) {
      injectFlexibilitySelectionActivity(flexibilitySelectionActivity);
    }

    @Override
    public void inject(
        FlightChangesConfirmationActivity flightChangesConfirmationActivity) {
      injectFlightChangesConfirmationActivity(flightChangesConfirmationActivity);
    }

    @Override
    public void inject(RefundActivity refundActivity) {
      injectRefundActivity(refundActivity);
    }

    @Override
    public void inject(RefundTypeSelectionActivity refundTypeSelectionActivity) {
      injectRefundTypeSelectionActivity(refundTypeSelectionActivity);
    }

    /**
     * Forwards to injectRefundConfirmationActivity with the argument unchanged, in the same way as
     * the overloads above.
     */
    @Override
    public void inject(RefundConfirmationActivity refundConfirmationActivity) {
      injectRefundConfirmationActivity(refundConfirmationActivity);
    }

    /**
     * Forwards the voucher refund price breakdown activity to its own private inject method; it
     * does not reuse injectPriceBreakdownActivity, since the parameter type is
     * VoucherRefundPriceBreakdownActivity.
     */
    @Override
    public void inject(VoucherRefundPriceBreakdownActivity voucherRefundPriceBreakdownActivity) {
      injectVoucherRefundPriceBreakdownActivity(voucherRefundPriceBreakdownActivity);
    }

    /**
     * Forwards to injectRefundMailConfirmationActivity, the last of the refund-flow entry points.
     */
    @Override
    public void inject(RefundMailConfirmationActivity refundMailConfirmationActivity) {
      injectRefundMailConfirmationActivity(refundMailConfirmationActivity);
    }

    /**
     * BaggageActivity and the ancillary overloads after it follow the same single-call forwarding,
     * each to the private method named after its activity type.
     */
    @Override
    public void inject(BaggageActivity baggageActivity) {
      injectBaggageActivity(baggageActivity);
    }

    @Override
    public void inject(SpecialMealsActivity specialMealsActivity) {
      injectSpecialMealsActivity(specialMealsActivity);
    }

    /**
     * The meals picker has its own entry point separate from SpecialMealsActivity, because each
     * activity type needs a matching overload.
     */
    @Override
    public void inject(SpecialMealsPickerActivity specialMealsPickerActivity) {
      injectSpecialMealsPickerActivity(specialMealsPickerActivity);
    }

    @Override
    public void inject(PriorityBoardingActivity priorityBoardingActivity) {
      injectPriorityBoardingActivity(priorityBoardingActivity);
    }
  }
}
