/*
 * Wires check-in screens to the objects they need: DaggerAppComponent holds providers for app-wide
 * services, and its inner CheckinComponentImpl builds presenters, validators and view-model
 * builders from those providers plus one CheckinState per subcomponent instance. Each private
 * getter constructs a new object and gets its arguments by calling other getters or a provider's
 * get(), so asking for one presenter unfolds into a tree of constructor calls. Some getters pass
 * the built object through a CheckinModule provides method, which returns the type that callers
 * ask for. The inject overloads, one per activity type, each forward to a matching
 * member-injection helper.
 */
package com.quanorex.core.di.components;
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge;
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.checkin.apis.ui.ApisActivity;
import com.quanorex.checkin.apis.ui.ManageDocumentsActivity;
import com.quanorex.checkin.boardingPassDownload.logic.BoardingPassDownloadPresenter;
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModelBuilder;
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingActivity;
import com.quanorex.checkin.contactData.ui.CheckinContactDataActivity;
import com.quanorex.checkin.duplicatedSurname.logic.DuplicatedSurnamePresenter;
import com.quanorex.checkin.duplicatedSurname.logic.DuplicatedSurnameValidator;
import com.quanorex.checkin.duplicatedSurname.logic.viewmodel.DuplicatedSurnameViewModelBuilder;
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivity;
import com.quanorex.checkin.migrationForms.MigrationsFormPresenter;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.models.CheckinState_Factory;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.net.requests.builder.PutInsuranceRequestBuilder;
import com.quanorex.checkin.results.ui.PassengersAndSegmentsActivity;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity;
import com.quanorex.checkin.ui.activities.PassengerFillDataMenuActivity;
import com.quanorex.checkin.ui.activities.UpgradingActivity;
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
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.priorityboarding.logic.builders.PriorityBoardingViewModelBuilder;
import com.quanorex.common.ancillaries.priorityboarding.logic.presenter.PriorityBoardingPresenter;
import com.quanorex.common.ancillaries.specialmeals.logic.builders.SpecialMealsViewModelBuilder;
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealPresenter;
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealsPickerPresenter;
import com.quanorex.common.biometric.BiometricAvailableFlowState;
import com.quanorex.common.biometric.BiometricCheckPresenter;
import com.quanorex.common.biometric.biometricFlowError.logic.BiometricFlowErrorPresenter;
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegisterFormPresenter;
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegistrationFormValidator;
import com.quanorex.common.biometric.biometricRegistration.logic.viewModels.BiometricRegistrationFormViewModelBuilder;
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState;
import com.quanorex.common.boardingpass.ui.BoardingPassActivity;
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity;
import com.quanorex.common.dangerousItems.DangerousItemsFlowState;
import com.quanorex.common.dangerousItems.logic.DangerousItemsPresenter;
import com.quanorex.common.healthStatement.logic.HealthStatementPresenter;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
import com.quanorex.common.payment.discounts.logic.DiscountsPresenter;
import com.quanorex.common.payment.discounts.logic.state.DiscountPresenterStateBuilder;
import com.quanorex.common.payment.discounts.ui.DiscountsActivity;
import com.quanorex.common.payment.paymentForm.ui.PaymentFormActivity;
import com.quanorex.common.payment.paymentWithProfileCards.logic.CheckinPaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator;
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder;
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity;
import com.quanorex.common.search.logic.CheckinSearchPresenter;
import com.quanorex.common.search.logic.SearchPresenter;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.common.search.logic.viewmodel.builder.SearchViewModelBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.di.modules.CheckinModule;
import com.quanorex.core.di.modules.CheckinModule_ProvidesBiometricAvailableFlowStateFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesDangerousItemsFlowStateFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesPaymentWithProfileCardsFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesSearchPresenterFactory;
import com.quanorex.core.di.modules.CheckinModule_ProvidesSuitableForBoardingPassStateFactory;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Owns the Provider fields that CheckinComponentImpl reads through DaggerAppComponent.this, both
 * in its constructor and on every getter call, so these fields must be assigned before a
 * CheckinComponentImpl is created.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to CheckinState_Factory in CheckinComponentImpl.initialize, so the CheckinState that
   * the subcomponent creates and shares is built from this provider.
   */
  private Provider<UserStorageService> userStorageServiceProvider;

  /**
   * Read by most getters in the subcomponent; a getter that uses localization in two places, such
   * as getPriorityBoardingPresenter, calls get() once for each place.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * In the check-in subcomponent only getCheckinSearchPresenter reads this provider.
   */
  private Provider<CacheService> cacheServiceProvider;

  /**
   * Like cacheServiceProvider, this provider is read in the subcomponent only by
   * getCheckinSearchPresenter.
   */
  private Provider<CompleteBookingSearchCacheManager>
      completeBookingSearchCacheManagerProvider;

  /**
   * Gives analytics to the discounts, payment, search, insurance, boarding-pass download, baggage,
   * special-meal, meal-picker and priority-boarding presenters.
   */
  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * In the check-in subcomponent only getCheckinSearchPresenter reads this provider.
   */
  private Provider<CommonsManager> commonsManagerProvider;

  /**
   * In the check-in subcomponent only getCheckinSearchPresenter reads this provider.
   */
  private Provider<TripsManager> tripsManagerProvider;

  /**
   * Read by the search and duplicated-surname presenter getters.
   */
  private Provider<CheckinToAirShuttleStateBridge>
      checkinToAirShuttleStateBridgeProvider;

  /**
   * Read by the search, duplicated-surname, boarding-pass download and biometric check presenter
   * getters.
   */
  private Provider<CheckinManager> checkinManagerProvider;

  /**
   * Read by the discounts, payment, insurance, flexibility, baggage, special-meal and
   * priority-boarding presenter getters.
   */
  private Provider<AncillariesManager> ancillariesManagerProvider;

  /**
   * Declared as a non-static inner class so that its getters can reach the outer providers through
   * DaggerAppComponent.this. Each instance owns its own CheckinState provider, so presenters built
   * by one instance share a CheckinState, while a second instance holds a separate one.
   */
  private final class CheckinComponentImpl implements CheckinComponent {
    /**
     * Passed as the first argument to every CheckinModule_*Factory call below, so the module can
     * choose or wrap the object that is returned for each provided type.
     */
    private final CheckinModule checkinModule;

    /**
     * Wrapped in DoubleCheck by initialize. The first get() builds the CheckinState, and every
     * later get() on this instance returns that same object.
     */
    private Provider<CheckinState> checkinStateProvider;

    private CheckinComponentImpl(CheckinModule checkinModuleParam) {
      this.checkinModule = checkinModuleParam;
      // Assigns checkinStateProvider, which many getters below dereference. Because it reads the
      // outer userStorageServiceProvider, that field must already be set at this point.
      initialize(checkinModuleParam);
    }

    /**
     * DiscountPresenterStateBuilder is created again on every call, so two discounts presenters
     * never share one. Whether the provider-backed arguments are shared depends on how those
     * providers are scoped.
     */
    private DiscountsPresenter getDiscountsPresenter() {
      return new DiscountsPresenter(
          getSuitableForPaymentState(),
          getSuitableForPaymentManager(),
          DaggerAppComponent.this.getPaymentMethodsManager(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          new DiscountPresenterStateBuilder(),
          getDiscountsViewModelBuilder(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private PaymentWithProfileCardsViewModelBuilder
        getPaymentWithProfileCardsViewModelBuilder() {
      // Each call creates its own CurrencyUtils and BookingTripInfoViewModelBuilder, along with a
      // localization instance from the provider.
      return new PaymentWithProfileCardsViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CurrencyUtils(),
          new BookingTripInfoViewModelBuilder(),
          DaggerAppComponent.this.getDateUtils());
    }

    private CheckinPaymentWithProfileCardsPresenter
        getCheckinPaymentWithProfileCardsPresenter() {
      // Builds the concrete check-in payment presenter. It gets its own view-model builder, which
      // holds a separate CurrencyUtils from the one passed last, and new validator, order-request,
      // encoding and logger objects on every call.
      return new CheckinPaymentWithProfileCardsPresenter(
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          getSuitableForPaymentManager(),
          new PaymentWithProfileCardsValidator(),
          getPaymentWithProfileCardsViewModelBuilder(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.getPaymentMethodsManager(),
          getSuitableForAncillariesState(),
          new IssueOrderRequestBuilder(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          new EncodingUtils(),
          new DMPEventLogger(),
          new CurrencyUtils());
    }

    private PaymentWithProfileCardsPresenter
        getPaymentWithProfileCardsPresenter() {
      // The module receives a newly built CheckinPaymentWithProfileCardsPresenter and returns it
      // as a PaymentWithProfileCardsPresenter, so callers depend only on that type.
      return CheckinModule_ProvidesPaymentWithProfileCardsFactory.providesPaymentWithProfileCards(
          checkinModule, getCheckinPaymentWithProfileCardsPresenter());
    }

    private SearchViewModelBuilder getSearchViewModelBuilder() {
      // The search view-model builder needs only localization.
      return new SearchViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private CheckinSearchPresenter getCheckinSearchPresenter() {
      // Builds the largest graph in this class, with fifteen constructor arguments. Among them is
      // checkinStateProvider.get(), so the search presenter shares its CheckinState with the
      // duplicated-surname and migrations-form presenters and with the module-derived flow states
      // built by this instance.
      return new CheckinSearchPresenter(
          getSearchViewModelBuilder(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.tripsManagerProvider.get(),
          DaggerAppComponent.this.commonsManagerProvider.get(),
          DaggerAppComponent.this.getDateUtils(),
          DaggerAppComponent.this.getStorageService(),
          DaggerAppComponent.this.getUserStorageService(),
          checkinStateProvider.get(),
          DaggerAppComponent.this.checkinManagerProvider.get(),
          DaggerAppComponent.this.checkinToAirShuttleStateBridgeProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          new DMPEventLogger(),
          DaggerAppComponent.this.cacheServiceProvider.get(),
          DaggerAppComponent.this.completeBookingSearchCacheManagerProvider.get());
    }

    private SearchPresenter getSearchPresenter() {
      // Works like getPaymentWithProfileCardsPresenter: it builds a new CheckinSearchPresenter and
      // lets the module hand it back as a SearchPresenter.
      return CheckinModule_ProvidesSearchPresenterFactory.providesSearchPresenter(
          checkinModule, getCheckinSearchPresenter());
    }

    private DuplicatedSurnamePresenter getDuplicatedSurnamePresenter() {
      // Receives the memoized CheckinState together with a new view-model builder and a new
      // validator on each call.
      return new DuplicatedSurnamePresenter(
          DaggerAppComponent.this.checkinManagerProvider.get(),
          checkinStateProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.checkinToAirShuttleStateBridgeProvider.get(),
          new DuplicatedSurnameViewModelBuilder(),
          new DuplicatedSurnameValidator());
    }

    private InsuranceViewModelBuilder getInsuranceViewModelBuilder() {
      // The view-model builder also takes the ancillaries state, so both the insurance screen's
      // model and its validation read from that state.
      return new InsuranceViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(), new CurrencyUtils(), getSuitableForAncillariesState());
    }

    private InsuranceValidator getInsuranceValidator() {
      return new InsuranceValidator(getSuitableForAncillariesState());
    }

    private InsurancePresenter getInsurancePresenter() {
      // Calls getSuitableForAncillariesState three times: once here, once inside
      // getInsuranceViewModelBuilder and once inside getInsuranceValidator. The presenter, builder
      // and validator therefore see one shared state only if that getter returns the same instance
      // each time.
      return new InsurancePresenter(
          getSuitableForAncillariesState(),
          getInsuranceViewModelBuilder(),
          getInsuranceValidator(),
          new PutInsuranceRequestBuilder(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private SuitableForBoardingPassState getSuitableForBoardingPassState() {
      // The module is given the memoized CheckinState, so the boarding-pass state it returns comes
      // from the same CheckinState that the other presenters of this instance use.
      return CheckinModule_ProvidesSuitableForBoardingPassStateFactory.providesSuitableForBoardingPassState(
          checkinModule, checkinStateProvider.get());
    }

    private BoardingPassDownloadViewModelBuilder
        getBoardingPassDownloadViewModelBuilder() {
      return new BoardingPassDownloadViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(), DaggerAppComponent.this.getDateUtils());
    }

    private BoardingPassDownloadPresenter getBoardingPassDownloadPresenter() {
      // Combines the check-in manager, user data, file utilities and file storage with the
      // boarding-pass state built from CheckinState. It builds a new view-model builder on every
      // call.
      return new BoardingPassDownloadPresenter(
          DaggerAppComponent.this.checkinManagerProvider.get(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.getUserStorageService(),
          getSuitableForBoardingPassState(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.getFileUtils(),
          DaggerAppComponent.this.getFileStorageService(),
          getBoardingPassDownloadViewModelBuilder(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private BiometricAvailableFlowState getBiometricAvailableFlowState() {
      // Called separately by the biometric register, check and flow-error presenter getters. Each
      // call invokes the module's provides method again with the same memoized CheckinState.
      return CheckinModule_ProvidesBiometricAvailableFlowStateFactory.providesBiometricAvailableFlowState(
          checkinModule, checkinStateProvider.get());
    }

    private BiometricRegistrationFormValidator
        getBiometricRegistrationFormValidator() {
      // Every validator gets its own new FormValidatorUtils.
      return new BiometricRegistrationFormValidator(new FormValidatorUtils());
    }

    private BiometricRegisterFormPresenter getBiometricRegisterFormPresenter() {
      // Combines the biometric flow state with a new view-model builder, a new validator and
      // localization.
      return new BiometricRegisterFormPresenter(
          getBiometricAvailableFlowState(),
          new BiometricRegistrationFormViewModelBuilder(),
          getBiometricRegistrationFormValidator(),
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private BiometricCheckPresenter getBiometricCheckPresenter() {
      // Unlike the form and error presenters, this one also takes the callback splitter, the user
      // manager and the check-in manager.
      return new BiometricCheckPresenter(
          getBiometricAvailableFlowState(),
          DaggerAppComponent.this.getCallbackSplitter(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.checkinManagerProvider.get());
    }

    private BiometricFlowErrorPresenter getBiometricFlowErrorPresenter() {
      // Needs only localization and the biometric flow state.
      return new BiometricFlowErrorPresenter(
          DaggerAppComponent.this.localizationUtilsProvider.get(), getBiometricAvailableFlowState());
    }

    private InsuranceHolderInfoViewModelBuilder
        getInsuranceHolderInfoViewModelBuilder() {
      // The holder-info view-model builder needs only localization.
      return new InsuranceHolderInfoViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private InsuranceHolderValidator getInsuranceHolderValidator() {
      // Validates against the ancillaries state, in the same way as getInsuranceValidator.
      return new InsuranceHolderValidator(getSuitableForAncillariesState());
    }

    private InsuranceHolderInfoPresenter getInsuranceHolderInfoPresenter() {
      // Like getInsurancePresenter, this calls getSuitableForAncillariesState both directly and
      // through the holder validator.
      return new InsuranceHolderInfoPresenter(
          getSuitableForAncillariesState(),
          getInsuranceHolderInfoViewModelBuilder(),
          getInsuranceHolderValidator(),
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private DangerousItemsFlowState getDangerousItemsFlowState() {
      // Derives the dangerous-items flow state from the memoized CheckinState through the module.
      return CheckinModule_ProvidesDangerousItemsFlowStateFactory.providesDangerousItemsFlowState(
          checkinModule, checkinStateProvider.get());
    }

    private DangerousItemsPresenter getDangerousItemsPresenter() {
      // This presenter's only dependency is the flow state derived from CheckinState.
      return new DangerousItemsPresenter(getDangerousItemsFlowState());
    }

    private HealthStatementPresenter getHealthStatementPresenter() {
      // This presenter is built from localization alone.
      return new HealthStatementPresenter(DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private MigrationsFormPresenter getMigrationsFormPresenter() {
      // Holds the memoized CheckinState directly, with no module step in between.
      return new MigrationsFormPresenter(checkinStateProvider.get());
    }

    private FlexibilitySelectionPresenter getFlexibilitySelectionPresenter() {
      // Receives a new CurrencyUtils on every call, along with the ancillaries state and the
      // ancillaries manager.
      return new FlexibilitySelectionPresenter(
          getSuitableForAncillariesState(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          new CurrencyUtils(),
          DaggerAppComponent.this.ancillariesManagerProvider.get());
    }

    private BaggageViewModelBuilder getBaggageViewModelBuilder() {
      // Each baggage view-model builder gets its own CurrencyUtils.
      return new BaggageViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(), new CurrencyUtils());
    }

    private BaggagePresenter getBaggagePresenter() {
      // Builds a new PutAncillariesRequestBuilder on every call. The special-meal and
      // priority-boarding getters do the same, so none of these presenters share a request
      // builder.
      return new BaggagePresenter(
          getSuitableForAncillariesState(),
          getBaggageViewModelBuilder(),
          new PutAncillariesRequestBuilder(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private SpecialMealsViewModelBuilder getSpecialMealsViewModelBuilder() {
      // The special-meals view-model builder needs only localization.
      return new SpecialMealsViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private SpecialMealPresenter getSpecialMealPresenter() {
      // Follows the same argument pattern as getBaggagePresenter, with the special-meals
      // view-model builder in the second position.
      return new SpecialMealPresenter(
          getSuitableForAncillariesState(),
          getSpecialMealsViewModelBuilder(),
          new PutAncillariesRequestBuilder(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private SpecialMealsPickerPresenter getSpecialMealsPickerPresenter() {
      // Unlike getSpecialMealPresenter, this takes no view-model builder or request builder, and
      // it takes the user manager instead.
      return new SpecialMealsPickerPresenter(
          getSuitableForAncillariesState(),
          DaggerAppComponent.this.getUserManager(),
          DaggerAppComponent.this.localizationUtilsProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
    }

    private PriorityBoardingViewModelBuilder getPriorityBoardingViewModelBuilder() {
      return new PriorityBoardingViewModelBuilder(
          DaggerAppComponent.this.localizationUtilsProvider.get(), new CurrencyUtils());
    }

    private PriorityBoardingPresenter getPriorityBoardingPresenter() {
      // Localization is passed twice: once into the view-model builder and once straight to the
      // presenter, which means two provider get() calls.
      return new PriorityBoardingPresenter(
          getSuitableForAncillariesState(),
          getPriorityBoardingViewModelBuilder(),
          new PutAncillariesRequestBuilder(),
          DaggerAppComponent.this.ancillariesManagerProvider.get(),
          DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
          DaggerAppComponent.this.localizationUtilsProvider.get());
    }

    private void initialize(final CheckinModule checkinModuleParam) {
      // CheckinState_Factory builds a CheckinState from the outer user-storage provider, and
      // DoubleCheck caches the first result. Without that wrapper, each get() would build a new
      // CheckinState, and presenters built by this instance would stop sharing it.
      this.checkinStateProvider =
          DoubleCheck.provider(
              CheckinState_Factory.create(DaggerAppComponent.this.userStorageServiceProvider));
    }

    @Override
    public void inject(PassengersAndSegmentsActivity passengersAndFlightsActivity) {
      // Java picks the inject overload from the argument's static type, and each overload forwards
      // to its own member-injection helper.
      injectPassengersAndSegmentsActivity(passengersAndFlightsActivity);
    }

    @Override
    public void inject(
        PassengerFillDataMenuActivity passengerFillDataMenuActivity) {
      injectPassengerFillDataMenuActivity(passengerFillDataMenuActivity);
    }

    /**
     * Written with the full package name. This overload takes
     * com.quanorex.checkin.ui.activities.ContactInfoActivity specifically.
     */
    @Override
    public void inject(
        com.quanorex.checkin.ui.activities.ContactInfoActivity
            contactInfoActivity) {
      // Forwards to the helper for this exact activity type, just as the other overloads do.
      injectContactInfoActivity(contactInfoActivity);
    }

    @Override
    public void inject(SeatMapActivity seatMapActivity) {
      // Populates the seat map activity's injected members through its helper.
      injectSeatMapActivity(seatMapActivity);
    }

    @Override
    public void inject(SeatSelectorActivity seatSelectorActivity) {
      injectSeatSelectorActivity(seatSelectorActivity);
    }

    @Override
    public void inject(AncillaryListActivity ancillaryListActivity) {
      // Populates the ancillary list activity's injected members through its helper.
      injectAncillaryListActivity(ancillaryListActivity);
    }

    @Override
    public void inject(UpgradingActivity upgradingActivity) {
      injectUpgradingActivity(upgradingActivity);
    }

    @Override
    public void inject(
        BoardingPassSharingActivity boardingPassMethodSelectorActivity) {
      injectBoardingPassSharingActivity(boardingPassMethodSelectorActivity);
    }

    @Override
    public void inject(BoardingPassActivity boardingPassActivity) {
      // Populates the boarding pass activity's injected members through its helper.
      injectBoardingPassActivity(boardingPassActivity);
    }

    @Override
    public void inject(
        CheckinConfirmationActivity checkinConfirmationActivity) {
      injectCheckinConfirmationActivity(checkinConfirmationActivity);
    }

    @Override
    public void inject(ApisActivity apisActivity) {
      // Populates the APIS activity's injected members through its helper.
      injectApisActivity(apisActivity);
    }

    @Override
    public void inject(FrequentFlyerActivity frequentFlyerActivity) {
      injectFrequentFlyerActivity(frequentFlyerActivity);
    }

    @Override
    public void inject(
        CheckinContactDataActivity checkinContactDataActivity) {
      injectCheckinContactDataActivity(checkinContactDataActivity);
    }

    @Override
    public void inject(ManageDocumentsActivity manageDocumentsActivity) {
      injectManageDocumentsActivity(manageDocumentsActivity);
    }

    @Override
    public void inject(PriceBreakdownActivity priceBreakdownActivity) {
      // Populates the price breakdown activity's injected members through its helper.
      injectPriceBreakdownActivity(priceBreakdownActivity);
    }

    @Override
    public void inject(PaymentFormActivity paymentFormActivity) {
      // Populates the payment form activity's injected members through its helper.
      injectPaymentFormActivity(paymentFormActivity);
    }

    @Override
    public void inject(DiscountsActivity discountsActivity) {
      // Populates the discounts activity's injected members through its helper.
      injectDiscountsActivity(discountsActivity);
    }
  }
}
