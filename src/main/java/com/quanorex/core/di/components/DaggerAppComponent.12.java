/*
 * Builds the presenters, view model builders and validators behind the booking-management, refund,
 * flight-change, passenger-form and ancillary screens, each from a private factory method that
 * calls `new` and passes collaborators in constructor order. Shared services come from the outer
 * component's `Provider` fields through `get()`, while helpers such as `CurrencyUtils`,
 * `FormValidatorUtils` and request builders are created fresh inside each factory. Factories call
 * one another, so asking for a top-level presenter builds its whole tree of builders and
 * validators in one pass. The inner `TripsComponentImpl` is a non-static class, so it reads the
 * providers of the enclosing `DaggerAppComponent` instance. Its public `inject` overloads take one
 * activity type each and pass it to a matching per-activity helper.
 */
package com.quanorex.core.di.components;

import com.google.gson.Gson;
import com.quanorex.booking.summary.ui.FareSummaryActivity;
import com.quanorex.booking.upselling.logic.viewModels.builders.FareConditionViewModelBuilder;
import com.quanorex.checkin.apis.logic.validators.ApiAddressValidator;
import com.quanorex.checkin.apis.logic.validators.ApiBasicInfoValidator;
import com.quanorex.checkin.apis.logic.validators.ApiDocumentValidator;
import com.quanorex.checkin.apis.logic.validators.ApiEmergencyContactValidator;
import com.quanorex.checkin.apis.logic.validators.PassengerApisValidator;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.net.requests.builder.PutInsuranceRequestBuilder;
import com.quanorex.checkin.requests.builders.PutSecurityRequestBuilderK;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity;
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders.AncillaryListViewModelBuilder;
import com.quanorex.common.ancillaries.baggage.logic.builders.BaggageViewModelBuilder;
import com.quanorex.common.ancillaries.baggage.logic.presenters.BaggagePresenter;
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilitySelectionPresenter;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenter;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderValidator;
import com.quanorex.common.ancillaries.insurance.logic.InsurancePresenter;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceValidator;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceHolderInfoViewModelBuilder;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.priorityboarding.logic.builders.PriorityBoardingViewModelBuilder;
import com.quanorex.common.ancillaries.priorityboarding.logic.presenter.PriorityBoardingPresenter;
import com.quanorex.common.ancillaries.specialmeals.logic.builders.SpecialMealsViewModelBuilder;
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealPresenter;
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealsPickerPresenter;
import com.quanorex.common.forms.apisForm.logic.ApisFormViewPresenter;
import com.quanorex.common.forms.apisForm.logic.presenterState.ApisFormPresenterStateBuilder;
import com.quanorex.common.forms.apisForm.logic.viewModels.builders.ApisFormViewModelBuilder;
import com.quanorex.common.forms.apisForm.logic.viewModels.builders.BasicInfoFormViewModelBuilder;
import com.quanorex.common.forms.apisForm.logic.viewModels.builders.DestinationAddressFormViewModelBuilder;
import com.quanorex.common.forms.apisForm.logic.viewModels.builders.HomeAddressFormViewModelBuilder;
import com.quanorex.common.forms.apisForm.logic.viewModels.builders.MandatoryDocumentFormViewModelBuilder;
import com.quanorex.common.forms.apisForm.logic.viewModels.builders.OptionalDocumentFormViewModelBuilder;
import com.quanorex.common.forms.apisForm.logic.viewModels.builders.VisaDocumentFormViewModelBuilder;
import com.quanorex.common.forms.emergencyContact.logic.EmergencyContactPresenter;
import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationActivity;
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingActivity;
import com.quanorex.common.payment.discounts.ui.DiscountsActivity;
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity;
import com.quanorex.common.viewModels.SlicesListBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.GenderAndTitleMapper;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;
import com.quanorex.trips.flightChanges.logic.FlightChangesConfirmationPresenter;
import com.quanorex.trips.flightChanges.logic.FlightChangesPresenter;
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangesConfirmationViewModelBuilder;
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangesViewModelBuilder;
import com.quanorex.trips.mmb.logic.MMBPresenter;
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModelBuilder;
import com.quanorex.trips.mmbSliceDetail.logic.MMBSliceDetailsPresenter;
import com.quanorex.trips.mmbSliceDetail.logic.viewmodel.MMBSliceDetailViewModelBuilder;
import com.quanorex.trips.refundConfirmation.logic.RefundConfirmationPresenter;
import com.quanorex.trips.refundTypeSelection.logic.RefundTypeSelectionPresenter;
import com.quanorex.trips.refunds.logic.RefundMailConfirmationPresenter;
import com.quanorex.trips.refunds.logic.RefundPresenter;
import com.quanorex.trips.refunds.logic.VoucherRefundPriceBreakdownPresenter;
import com.quanorex.trips.refunds.logic.VoucherRefundPriceBreakdownViewModelBuilder;

import javax.inject.Provider;

/**
 * Holds the `Provider` fields that the inner factories read. Every factory calls `get()` each time
 * it builds an object, so each new presenter or builder receives whatever instance the provider
 * returns at that moment. Whether two presenters share a manager or state object depends on what
 * the provider returns, not on these factory methods. Each field must be set before any factory
 * runs, because every factory dereferences it directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Among the factories here, only the passenger form presenter reads this provider.
   */
  private Provider<CommonsManager> commonsManagerProvider;

  private Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Read only by the two booking-management view model builders, the slice detail one and the
   * overview one.
   */
  private Provider<Gson> providesGsonObjectProvider;

  private Provider<TripsManager> tripsManagerProvider;

  /**
   * The most widely used provider here. The booking-management, flight change and refund factories
   * take trips state from it, and the MMB presenter path calls `get()` on it three times per
   * build.
   */
  private Provider<TripsState> tripsStateProvider;

  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Among the shown factories, only `getApisFormViewPresenter` reads this provider.
   */
  private Provider<CheckinManager> checkinManagerProvider;

  /**
   * Feeds every ancillary presenter and the MMB and flight change presenters. Each call to `get()`
   * happens at construction, not when the presenter later uses it.
   */
  private Provider<AncillariesManager> ancillariesManagerProvider;

  // Builds the presenters, view model builders and validators of the trips flow.
  private final class TripsComponentImpl implements TripsComponent {
    /**
     * Java evaluates the arguments left to right, so the two provider lookups run before the
     * validator and view model builder are built. The request builder is written with its full
     * package name because it is not imported. A new one is created for every presenter.
     */
    private EmergencyContactPresenter getEmergencyContactPresenter() {
      return new EmergencyContactPresenter(
          tripsStateProvider.get(),
          tripsManagerProvider.get(),
          localizationUtilsProvider.get(),
          getEmergencyContactValidator(),
          getEmergencyContactViewModelBuilder(),
          new com.quanorex.common.forms.net.request.builder.ChangeOrderContactInfoRequestBuilder());
    }

    /**
     * Each call creates its own `FormValidatorUtils`, so no two document validators share one.
     */
    private ApiDocumentValidator getApiDocumentValidator() {
      return new ApiDocumentValidator(new FormValidatorUtils());
    }

    /**
     * Like the document validator, this one gets a private `FormValidatorUtils` on every call.
     */
    private ApiEmergencyContactValidator getApiEmergencyContactValidator() {
      return new ApiEmergencyContactValidator(new FormValidatorUtils());
    }

    /**
     * The four validators go in positional order: basic info, document, address, emergency
     * contact. Reordering them compiles only if the types differ, so the order must match the
     * `PassengerApisValidator` constructor. One call creates two `FormValidatorUtils`, one for the
     * document validator and one for the emergency contact validator.
     */
    private PassengerApisValidator getPassengerApisValidator() {
      return new PassengerApisValidator(
          new ApiBasicInfoValidator(),
          getApiDocumentValidator(),
          new ApiAddressValidator(),
          getApiEmergencyContactValidator());
    }

    private DestinationAddressFormViewModelBuilder getDestinationAddressFormViewModelBuilder() {
      return new DestinationAddressFormViewModelBuilder(localizationUtilsProvider.get());
    }

    private HomeAddressFormViewModelBuilder getHomeAddressFormViewModelBuilder() {
      return new HomeAddressFormViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * The mandatory, optional and visa document builders take the same pair of arguments. Each
     * fetches localization and date utilities separately rather than sharing one fetched pair.
     */
    private MandatoryDocumentFormViewModelBuilder getMandatoryDocumentFormViewModelBuilder() {
      return new MandatoryDocumentFormViewModelBuilder(
          localizationUtilsProvider.get(), getDateUtils());
    }

    private OptionalDocumentFormViewModelBuilder getOptionalDocumentFormViewModelBuilder() {
      return new OptionalDocumentFormViewModelBuilder(
          localizationUtilsProvider.get(), getDateUtils());
    }

    private VisaDocumentFormViewModelBuilder getVisaDocumentFormViewModelBuilder() {
      return new VisaDocumentFormViewModelBuilder(localizationUtilsProvider.get(), getDateUtils());
    }

    /**
     * The mapper receives localization utilities and is then handed to the basic info builder,
     * which gets its own separate localization lookup as well.
     */
    private GenderAndTitleMapper getGenderAndTitleMapper() {
      return new GenderAndTitleMapper(localizationUtilsProvider.get());
    }

    private BasicInfoFormViewModelBuilder getBasicInfoFormViewModelBuilder() {
      return new BasicInfoFormViewModelBuilder(localizationUtilsProvider.get(), getGenderAndTitleMapper());
    }

    /**
     * One call builds seven collaborators, each through its own factory. Counting
     * `localizationUtilsProvider.get()` calls: address builders 2, document builders 3, the mapper
     * 1 and the basic info builder 1, for 7 lookups per form view model builder.
     */
    private ApisFormViewModelBuilder getApisFormViewModelBuilder() {
      return new ApisFormViewModelBuilder(
          getPassengerApisValidator(),
          getDestinationAddressFormViewModelBuilder(),
          getHomeAddressFormViewModelBuilder(),
          getMandatoryDocumentFormViewModelBuilder(),
          getOptionalDocumentFormViewModelBuilder(),
          getVisaDocumentFormViewModelBuilder(),
          getBasicInfoFormViewModelBuilder());
    }

    /**
     * Building this presenter runs the whole passenger form chain above. A fresh
     * `ApisFormPresenterStateBuilder` and `PutSecurityRequestBuilderK` are created per presenter,
     * so any state they hold starts empty for each screen instance.
     */
    private ApisFormViewPresenter getApisFormViewPresenter() {
      return new ApisFormViewPresenter(
          tripsStateProvider.get(),
          commonsManagerProvider.get(),
          checkinManagerProvider.get(),
          getUserManager(),
          getApisFormViewModelBuilder(),
          new ApisFormPresenterStateBuilder(),
          localizationUtilsProvider.get(),
          new PutSecurityRequestBuilderK());
    }

    /**
     * The slices list builder depends only on date utilities and is created anew for each MMB view
     * model builder.
     */
    private SlicesListBuilder getSlicesListBuilder() {
      return new SlicesListBuilder(getDateUtils());
    }

    private AncillaryListViewModelBuilder getAncillaryListViewModelBuilder() {
      return new AncillaryListViewModelBuilder(localizationUtilsProvider.get(), new CurrencyUtils());
    }

    /**
     * A new `FareConditionViewModelBuilder` and `CurrencyUtils` are made per call. The trips state
     * is read at construction time and passed as the last argument.
     */
    private MMBSliceDetailViewModelBuilder getMMBSliceDetailViewModelBuilder() {
      return new MMBSliceDetailViewModelBuilder(
          getFileUtils(),
          providesGsonObjectProvider.get(),
          localizationUtilsProvider.get(),
          new FareConditionViewModelBuilder(),
          new CurrencyUtils(),
          getDateUtils(),
          tripsStateProvider.get());
    }

    /**
     * Nests its own slice detail builder, separate from the one given to
     * `MMBSliceDetailsPresenter`. Creating one builds three `CurrencyUtils`: one here, one in the
     * ancillary list builder and one in the slice detail builder.
     */
    private MMBViewModelBuilder getMMBViewModelBuilder() {
      return new MMBViewModelBuilder(
          getFileUtils(),
          providesGsonObjectProvider.get(),
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          getDateUtils(),
          tripsStateProvider.get(),
          getSlicesListBuilder(),
          getAncillaryListViewModelBuilder(),
          getMMBSliceDetailViewModelBuilder());
    }

    /**
     * Worked count for one presenter build: `tripsStateProvider.get()` runs 3 times (presenter,
     * MMB builder, slice detail builder) and `localizationUtilsProvider.get()` runs 4 times
     * (presenter, MMB builder, ancillary list builder, slice detail builder).
     */
    private MMBPresenter getMMBPresenter() {
      return new MMBPresenter(
          tripsStateProvider.get(),
          tripsManagerProvider.get(),
          getUserManager(),
          getDateUtils(),
          localizationUtilsProvider.get(),
          getMMBViewModelBuilder(),
          getCalendarEventsBuilder(),
          ancillariesManagerProvider.get(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * Receives a slice detail builder of its own, not the one nested inside the MMB presenter's
     * view model builder.
     */
    private MMBSliceDetailsPresenter getMMBSliceDetailsPresenter() {
      return new MMBSliceDetailsPresenter(
          tripsStateProvider.get(),
          getMMBSliceDetailViewModelBuilder(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * Ancillary state comes from `getSuitableForAncillariesState`, called here and again by the
     * validator and presenter factories.
     */
    private InsuranceViewModelBuilder getInsuranceViewModelBuilder() {
      return new InsuranceViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          getSuitableForAncillariesState());
    }

    private InsuranceValidator getInsuranceValidator() {
      return new InsuranceValidator(getSuitableForAncillariesState());
    }

    /**
     * Building one insurance presenter calls `getSuitableForAncillariesState` three times: for the
     * presenter, its view model builder and its validator. All three see one state object only if
     * that method returns the same instance each time.
     */
    private InsurancePresenter getInsurancePresenter() {
      return new InsurancePresenter(
          getSuitableForAncillariesState(),
          getInsuranceViewModelBuilder(),
          getInsuranceValidator(),
          new PutInsuranceRequestBuilder(),
          localizationUtilsProvider.get(),
          ancillariesManagerProvider.get(),
          iBAnalyticsManagerProvider.get());
    }

    private InsuranceHolderInfoViewModelBuilder getInsuranceHolderInfoViewModelBuilder() {
      return new InsuranceHolderInfoViewModelBuilder(localizationUtilsProvider.get());
    }

    private InsuranceHolderValidator getInsuranceHolderValidator() {
      return new InsuranceHolderValidator(getSuitableForAncillariesState());
    }

    /**
     * Like the insurance presenter, this one calls `getSuitableForAncillariesState` for itself,
     * its validator and, through the holder validator factory, once more, for two calls in total,
     * since the view model builder takes only localization.
     */
    private InsuranceHolderInfoPresenter getInsuranceHolderInfoPresenter() {
      return new InsuranceHolderInfoPresenter(
          getSuitableForAncillariesState(),
          getInsuranceHolderInfoViewModelBuilder(),
          getInsuranceHolderValidator(),
          localizationUtilsProvider.get());
    }

    private FlightChangesViewModelBuilder getFlightChangesViewModelBuilder() {
      return new FlightChangesViewModelBuilder(getDateUtils(), localizationUtilsProvider.get());
    }

    /**
     * Each flight change presenter gets a fresh view model builder, which takes date utilities
     * before localization, the reverse of the order used by several other builders.
     */
    private FlightChangesPresenter getFlightChangesPresenter() {
      return new FlightChangesPresenter(
          tripsStateProvider.get(),
          tripsManagerProvider.get(),
          ancillariesManagerProvider.get(),
          localizationUtilsProvider.get(),
          getFlightChangesViewModelBuilder());
    }

    /**
     * Unlike the other ancillary presenters, flexibility selection gets no view model builder or
     * request builder, only state, localization, currency and the ancillaries manager.
     */
    private FlexibilitySelectionPresenter getFlexibilitySelectionPresenter() {
      return new FlexibilitySelectionPresenter(
          getSuitableForAncillariesState(),
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          ancillariesManagerProvider.get());
    }

    private FlightChangesConfirmationViewModelBuilder getFlightChangesConfirmationViewModelBuilder() {
      return new FlightChangesConfirmationViewModelBuilder(getDateUtils());
    }

    /**
     * The confirmation view model builder needs only date utilities, so this chain performs no
     * localization lookup at all.
     */
    private FlightChangesConfirmationPresenter getFlightChangesConfirmationPresenter() {
      return new FlightChangesConfirmationPresenter(
          tripsStateProvider.get(),
          tripsManagerProvider.get(),
          ancillariesManagerProvider.get(),
          getFlightChangesConfirmationViewModelBuilder());
    }

    /**
     * Refund presenters do not read ancillary state; they take trips state from the provider, and
     * each gets its own `CurrencyUtils`.
     */
    private RefundPresenter getRefundPresenter() {
      return new RefundPresenter(
          tripsStateProvider.get(),
          new CurrencyUtils(),
          tripsManagerProvider.get(),
          localizationUtilsProvider.get(),
          getDateUtils());
    }

    private RefundTypeSelectionPresenter getRefundTypeSelectionPresenter() {
      return new RefundTypeSelectionPresenter(
          tripsStateProvider.get(),
          localizationUtilsProvider.get(),
          getDateUtils(),
          new CurrencyUtils());
    }

    private RefundConfirmationPresenter getRefundConfirmationPresenter() {
      return new RefundConfirmationPresenter(
          tripsStateProvider.get(), new CurrencyUtils(), localizationUtilsProvider.get());
    }

    /**
     * Combines localization, a new `CurrencyUtils` and the price breakdown helper, and is built
     * anew for every voucher refund presenter.
     */
    private VoucherRefundPriceBreakdownViewModelBuilder getVoucherRefundPriceBreakdownViewModelBuilder() {
      return new VoucherRefundPriceBreakdownViewModelBuilder(
          localizationUtilsProvider.get(),
          new CurrencyUtils(),
          getPriceBreakdownViewModelBuilderHelper());
    }

    private VoucherRefundPriceBreakdownPresenter getVoucherRefundPriceBreakdownPresenter() {
      return new VoucherRefundPriceBreakdownPresenter(
          tripsStateProvider.get(),
          tripsManagerProvider.get(),
          localizationUtilsProvider.get(),
          getVoucherRefundPriceBreakdownViewModelBuilder());
    }

    /**
     * Gets its own `FormValidatorUtils`, separate from the ones inside the passenger form
     * validators.
     */
    private RefundMailConfirmationPresenter getRefundMailConfirmationPresenter() {
      return new RefundMailConfirmationPresenter(
          tripsStateProvider.get(),
          tripsManagerProvider.get(),
          new FormValidatorUtils(),
          localizationUtilsProvider.get());
    }

    private BaggageViewModelBuilder getBaggageViewModelBuilder() {
      return new BaggageViewModelBuilder(localizationUtilsProvider.get(), new CurrencyUtils());
    }

    /**
     * Baggage, special meal and priority boarding presenters each receive a separate
     * `PutAncillariesRequestBuilder`, so no request builder is shared between these screens.
     */
    private BaggagePresenter getBaggagePresenter() {
      return new BaggagePresenter(
          getSuitableForAncillariesState(),
          getBaggageViewModelBuilder(),
          new PutAncillariesRequestBuilder(),
          ancillariesManagerProvider.get(),
          iBAnalyticsManagerProvider.get());
    }

    private SpecialMealsViewModelBuilder getSpecialMealsViewModelBuilder() {
      return new SpecialMealsViewModelBuilder(localizationUtilsProvider.get());
    }

    private SpecialMealPresenter getSpecialMealPresenter() {
      return new SpecialMealPresenter(
          getSuitableForAncillariesState(),
          getSpecialMealsViewModelBuilder(),
          new PutAncillariesRequestBuilder(),
          ancillariesManagerProvider.get(),
          iBAnalyticsManagerProvider.get());
    }

    /**
     * The picker, unlike the special meal presenter, takes the user manager and localization but
     * no view model or request builder.
     */
    private SpecialMealsPickerPresenter getSpecialMealsPickerPresenter() {
      return new SpecialMealsPickerPresenter(
          getSuitableForAncillariesState(),
          getUserManager(),
          localizationUtilsProvider.get(),
          iBAnalyticsManagerProvider.get());
    }

    private PriorityBoardingViewModelBuilder getPriorityBoardingViewModelBuilder() {
      return new PriorityBoardingViewModelBuilder(localizationUtilsProvider.get(), new CurrencyUtils());
    }

    /**
     * Takes the same first five argument kinds as the baggage and special meal presenters, plus
     * localization in last place, so the constructor order must be kept when editing.
     */
    private PriorityBoardingPresenter getPriorityBoardingPresenter() {
      return new PriorityBoardingPresenter(
          getSuitableForAncillariesState(),
          getPriorityBoardingViewModelBuilder(),
          new PutAncillariesRequestBuilder(),
          ancillariesManagerProvider.get(),
          iBAnalyticsManagerProvider.get(),
          localizationUtilsProvider.get());
    }

    /**
     * Java picks the `inject` overload from the argument's static type at compile time. A caller
     * holding the activity as a general supertype will not reach these overloads, and each
     * overload forwards only to its own helper.
     */
    @Override
    public void inject(PriceBreakdownActivity priceBreakdownActivity) {
      injectPriceBreakdownActivity(priceBreakdownActivity);
    }

    @Override
    public void inject(DiscountsActivity discountsActivity) {
      injectDiscountsActivity(discountsActivity);
    }

    @Override
    public void inject(FareSummaryActivity fareSummaryActivity) {
      injectFareSummaryActivity(fareSummaryActivity);
    }

    @Override
    public void inject(PaymentConfirmationActivity paymentConfirmationActivity) {
      injectPaymentConfirmationActivity(paymentConfirmationActivity);
    }

    @Override
    public void inject(PaymentConfirmationPendingActivity paymentConfirmationPendingActivity) {
      injectPaymentConfirmationPendingActivity(paymentConfirmationPendingActivity);
    }

    @Override
    public void inject(SeatSelectorActivity seatSelectorActivity) {
      injectSeatSelectorActivity(seatSelectorActivity);
    }

    @Override
    public void inject(SeatMapActivity seatMapActivity) {
      injectSeatMapActivity(seatMapActivity);
    }
  }
}
