/*
 * Fills the dependency fields of activity objects that already exist, using javax.inject providers
 * and getter methods rather than constructors. The outer component holds a cache service provider
 * and a localization utilities provider. The non-static inner checkin component reaches those
 * providers, and the outer getters, through DaggerAppComponent.this. Each public inject override
 * hands the activity to a private helper, which first sets the two fields handled by
 * BaseActivity_MembersInjector (user storage service, cache service) and then the screen's
 * presenter and any extra collaborators. Helpers change the activity in place and return it, and
 * both provider fields must be assigned before the first injection runs.
 */
package com.quanorex.core.di.components;
import com.quanorex.checkin.apis.ui.ApisActivity;
import com.quanorex.checkin.apis.ui.ApisActivity_MembersInjector;
import com.quanorex.checkin.apis.ui.ManageDocumentsActivity;
import com.quanorex.checkin.apis.ui.ManageDocumentsActivity_MembersInjector;
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity;
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity_MembersInjector;
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingActivity;
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingActivity_MembersInjector;
import com.quanorex.checkin.contactData.ui.CheckinContactDataActivity;
import com.quanorex.checkin.contactData.ui.CheckinContactDataActivity_MembersInjector;
import com.quanorex.checkin.duplicatedSurname.ui.DuplicatedSurnameActivity;
import com.quanorex.checkin.duplicatedSurname.ui.DuplicatedSurnameActivity_MembersInjector;
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivity;
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivity_MembersInjector;
import com.quanorex.checkin.migrationForms.MigrationFormsActivity;
import com.quanorex.checkin.results.ui.PassengersAndSegmentsActivity;
import com.quanorex.checkin.results.ui.PassengersAndSegmentsActivity_MembersInjector;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity_MembersInjector;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity_MembersInjector;
import com.quanorex.checkin.ui.activities.PassengerFillDataMenuActivity;
import com.quanorex.checkin.ui.activities.PassengerFillDataMenuActivity_MembersInjector;
import com.quanorex.checkin.ui.activities.UpgradingActivity;
import com.quanorex.checkin.ui.activities.UpgradingActivity_MembersInjector;
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity;
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity_MembersInjector;
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity;
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity_MembersInjector;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity_MembersInjector;
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity;
import com.quanorex.common.biometric.BiometricCheckActivity;
import com.quanorex.common.biometric.BiometricCheckActivity_MembersInjector;
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivity;
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivity_MembersInjector;
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormActivity;
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormActivity_MembersInjector;
import com.quanorex.common.boardingpass.ui.BoardingPassActivity;
import com.quanorex.common.boardingpass.ui.BoardingPassActivity_MembersInjector;
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity;
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity_MembersInjector;
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivity;
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivity_MembersInjector;
import com.quanorex.common.healthStatement.ui.HealthStatementActivity;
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
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.user.contactData.ui.ContactInfoActivity;
import com.quanorex.user.contactData.ui.ContactInfoActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Top-level component that keeps the shared providers and offers getters such as
 * getUserStorageService and getBoardingPassPresenter, which the nested checkin component calls
 * through its enclosing-instance reference.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Every helper in the checkin component reads this field and calls get() once per injected
   * activity to fill the base cache service field. The field is not final, so it must hold a
   * provider before any injection starts, or the get() call throws NullPointerException.
   */
  private Provider<CacheService> cacheServiceProvider;
  /**
   * Only the SearchActivity helper reads this provider. If it is still null when a search screen
   * is injected, that helper fails with NullPointerException after it has already set the base
   * fields and the presenter.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Being a non-static inner class, each instance is bound to one DaggerAppComponent and shares
   * its providers. The overrides are the entry points, and the private helpers do the field
   * assignments.
   */
  private final class CheckinComponentImpl implements CheckinComponent {

    /**
     * Receives an activity that already exists and never constructs one. The helper mutates that
     * object in place, so the reference it returns is the same one passed in and can be ignored
     * here.
     */
    @Override
    public void inject(PaymentWithProfileCardsActivity paymentWithProfileCardsActivity) {
      injectPaymentWithProfileCardsActivity(paymentWithProfileCardsActivity);
    }

    /**
     * The search screen needs more than the common pattern: its helper also sets a localization
     * utilities field and a second user storage field of its own.
     */
    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(DuplicatedSurnameActivity duplicatedSurnameActivity) {
      injectDuplicatedSurnameActivity(duplicatedSurnameActivity);
    }

    @Override
    public void inject(InsuranceActivity insuranceActivity) {
      injectInsuranceActivity(insuranceActivity);
    }

    /**
     * The download screen's helper sets a rating dialog as well as the presenter, the same extra
     * dependency the confirmation screen receives.
     */
    @Override
    public void inject(BoardingPassDownloadActivity boardingPassDownloadActivity) {
      injectBoardingPassDownloadActivity(boardingPassDownloadActivity);
    }

    /**
     * The biometric registration, check and flow-error screens each get exactly one presenter in
     * their helpers, besides the two base fields.
     */
    @Override
    public void inject(BiometricRegistrationFormActivity biometricRegistrationFormActivity) {
      injectBiometricRegistrationFormActivity(biometricRegistrationFormActivity);
    }

    @Override
    public void inject(BiometricCheckActivity biometricCheckActivity) {
      injectBiometricCheckActivity(biometricCheckActivity);
    }

    @Override
    public void inject(BiometricFlowErrorActivity biometricFlowErrorActivity) {
      injectBiometricFlowErrorActivity(biometricFlowErrorActivity);
    }

    @Override
    public void inject(InsuranceHolderInfoActivity insuranceHolderInfoActivity) {
      injectInsuranceHolderInfoActivity(insuranceHolderInfoActivity);
    }

    @Override
    public void inject(DangerousItemsActivity dangerousItemsActivity) {
      injectDangerousItemsActivity(dangerousItemsActivity);
    }

    /**
     * Like every override here, this returns void, so callers cannot chain on the injected
     * activity and the helper's result is dropped.
     */
    @Override
    public void inject(HealthStatementActivity healthStatementActivity) {
      injectHealthStatementActivity(healthStatementActivity);
    }

    @Override
    public void inject(MigrationFormsActivity migrationFormsActivity) {
      injectMigrationFormsActivity(migrationFormsActivity);
    }

    @Override
    public void inject(FlexibilitySelectionActivity flexibilitySelectionActivity) {
      injectFlexibilitySelectionActivity(flexibilitySelectionActivity);
    }

    @Override
    public void inject(BaggageActivity baggageActivity) {
      injectBaggageActivity(baggageActivity);
    }

    @Override
    public void inject(SpecialMealsActivity specialMealsActivity) {
      injectSpecialMealsActivity(specialMealsActivity);
    }

    @Override
    public void inject(SpecialMealsPickerActivity specialMealsPickerActivity) {
      injectSpecialMealsPickerActivity(specialMealsPickerActivity);
    }

    @Override
    public void inject(PriorityBoardingActivity priorityBoardingActivity) {
      injectPriorityBoardingActivity(priorityBoardingActivity);
    }

    /**
     * The base-class fields are set before the subclass's presenter, following the split between
     * BaseActivity_MembersInjector and the per-screen injector. Each call to this helper repeats
     * every lookup, so injecting two activities performs each getter and provider call twice.
     */
    private PassengersAndSegmentsActivity injectPassengersAndSegmentsActivity(
        PassengersAndSegmentsActivity instance) {
      // The helper runs on the inner instance, so the enclosing component's getter has to be
      // reached explicitly through DaggerAppComponent.this.
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      // get() runs once per injected activity. The provider, not this helper, decides whether
      // repeated calls hand back one shared cache service or separate ones.
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The unqualified getter resolves to the innermost enclosing class that declares it. It is
      // called anew for every activity passed in.
      PassengersAndSegmentsActivity_MembersInjector.injectPassengerAndSegmentPresenter(
          instance, getPassengersAndSegmentsPresenter());
      return instance;
    }

    private PassengerFillDataMenuActivity injectPassengerFillDataMenuActivity(
        PassengerFillDataMenuActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // For this screen the injector's method is named simply injectPresenter, unlike the more
      // specific names used by the passengers-and-segments and seat map injectors.
      PassengerFillDataMenuActivity_MembersInjector.injectPresenter(
          instance, getPassengerFillDataMenuPresenter());
      return instance;
    }

    /**
     * The fully qualified name is required because the simple name ContactInfoActivity already
     * refers to the imported class in the user contact-data package. Without the qualification
     * this helper would target that other class.
     */
    private com.quanorex.checkin.ui.activities.ContactInfoActivity injectContactInfoActivity(
        com.quanorex.checkin.ui.activities.ContactInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The injector class is also fully qualified for the same reason, since
      // ContactInfoActivity_MembersInjector is imported from the user package too.
      com.quanorex.checkin.ui.activities.ContactInfoActivity_MembersInjector.injectBaseContactInfoPresenter(
          instance, getBaseContactInfoPresenter());
      return instance;
    }

    private SeatMapActivity injectSeatMapActivity(SeatMapActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The activity field is named for the seat map presenter but is filled from
      // getSeatMapBasePresenter. Whatever that getter returns must be assignable to the field's
      // type for this call to compile.
      SeatMapActivity_MembersInjector.injectSeatMapPresenter(
          instance, getSeatMapBasePresenter());
      return instance;
    }

    private SeatSelectorActivity injectSeatSelectorActivity(SeatSelectorActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The seat selector is filled from getBaseSeatSelectorPresenter, matching how the seat map
      // helper above takes a base-named presenter.
      SeatSelectorActivity_MembersInjector.injectPresenter(
          instance, getBaseSeatSelectorPresenter());
      return instance;
    }

    private AncillaryListActivity injectAncillaryListActivity(
        AncillaryListActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Only one screen-specific dependency is set, so after this line the ancillary list activity
      // holds three injected values.
      AncillaryListActivity_MembersInjector.injectAncillaryListPresenter(
          instance, getAncillaryListPresenter());
      return instance;
    }

    private UpgradingActivity injectUpgradingActivity(UpgradingActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The upgrading presenter is the sole dependency beyond the base fields.
      UpgradingActivity_MembersInjector.injectUpgradingPresenter(
          instance, getUpgradingPresenter());
      return instance;
    }

    private BoardingPassSharingActivity injectBoardingPassSharingActivity(
        BoardingPassSharingActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The sharing presenter comes from getBaseBoardingPassSharingPresenter, an unqualified
      // getter like most of the others in this class.
      BoardingPassSharingActivity_MembersInjector.injectSharingPresenter(
          instance, getBaseBoardingPassSharingPresenter());
      return instance;
    }

    private BoardingPassActivity injectBoardingPassActivity(BoardingPassActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Unlike most helpers, this one names the enclosing component explicitly for its presenter.
      // The boarding pass presenter therefore always comes from DaggerAppComponent's getter, even
      // if the inner class declared a method with the same name.
      BoardingPassActivity_MembersInjector.injectPresenter(
          instance, DaggerAppComponent.this.getBoardingPassPresenter());
      return instance;
    }

    private CheckinConfirmationActivity injectCheckinConfirmationActivity(
        CheckinConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // Two screen-specific fields follow, the presenter and then the rating dialog, so this
      // helper makes four lookups: user storage, cache, presenter and dialog.
      CheckinConfirmationActivity_MembersInjector.injectPresenter(
          instance, getBaseConfirmationPresenter());
      // getAppRatingDialog is called separately here and in the download helper. Whether the two
      // screens share a dialog object depends on that getter.
      CheckinConfirmationActivity_MembersInjector.injectRatingDialog(
          instance, getAppRatingDialog());
      return instance;
    }

    private ApisActivity injectApisActivity(ApisActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The APIS screen receives two presenters in sequence, and both are in place before the
      // activity is returned. In total this helper makes four lookups: two base values and two
      // presenters.
      ApisActivity_MembersInjector.injectApisPresenter(
          instance, getApisPresenter());
      ApisActivity_MembersInjector.injectGenderOnlyPresenter(
          instance, getGenderOnlyPresenter());
      return instance;
    }

    private FrequentFlyerActivity injectFrequentFlyerActivity(FrequentFlyerActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The frequent-flyer presenter is the only extra field, taken from
      // getBaseFrequentFlyerPresenter.
      FrequentFlyerActivity_MembersInjector.injectPresenter(
          instance, getBaseFrequentFlyerPresenter());
      return instance;
    }

    private CheckinContactDataActivity injectCheckinContactDataActivity(
        CheckinContactDataActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The contact-data presenter is set after the base fields, in the same order as the other
      // helpers.
      CheckinContactDataActivity_MembersInjector.injectPresenter(
          instance, getCheckinContactDataPresenter());
      return instance;
    }

    private ManageDocumentsActivity injectManageDocumentsActivity(
        ManageDocumentsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The manage-documents presenter is the one screen-specific dependency.
      ManageDocumentsActivity_MembersInjector.injectManageDocumentsPresenter(
          instance, getManageDocumentsPresenter());
      return instance;
    }

    private PriceBreakdownActivity injectPriceBreakdownActivity(PriceBreakdownActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The price breakdown screen needs only its presenter beyond the shared base values.
      PriceBreakdownActivity_MembersInjector.injectPresenter(
          instance, getPriceBreakdownPresenter());
      return instance;
    }

    private PaymentFormActivity injectPaymentFormActivity(PaymentFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The payment form, discounts and profile-card payment helpers each set a single field named
      // presenter, each from its own getter.
      PaymentFormActivity_MembersInjector.injectPresenter(
          instance, getPaymentFormPresenter());
      return instance;
    }

    private DiscountsActivity injectDiscountsActivity(DiscountsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      DiscountsActivity_MembersInjector.injectPresenter(
          instance, getDiscountsPresenter());
      return instance;
    }

    private PaymentWithProfileCardsActivity injectPaymentWithProfileCardsActivity(
        PaymentWithProfileCardsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // This helper serves the first override in the class, and its result is discarded there.
      PaymentWithProfileCardsActivity_MembersInjector.injectPresenter(
          instance, getPaymentWithProfileCardsPresenter());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      SearchActivity_MembersInjector.injectPresenter(
          instance, getSearchPresenter());
      // SearchActivity has its own user storage field besides the base one, and
      // getUserStorageService is called a second time to fill it. Whether both fields point at one
      // object depends on that getter. This helper makes five lookups in all: user storage twice,
      // cache once, presenter once and localization once.
      SearchActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      // This is the only read of localizationUtilsProvider, and it happens last, after the other
      // four assignments have already been made.
      SearchActivity_MembersInjector.injectLocalizationUtils(
          instance, DaggerAppComponent.this.localizationUtilsProvider.get());
      return instance;
    }

    private DuplicatedSurnameActivity injectDuplicatedSurnameActivity(
        DuplicatedSurnameActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      DuplicatedSurnameActivity_MembersInjector.injectPresenter(
          instance, getDuplicatedSurnamePresenter());
      return instance;
    }

    private InsuranceActivity injectInsuranceActivity(InsuranceActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The insurance presenter is the one added dependency, set after the base fields.
      InsuranceActivity_MembersInjector.injectPresenter(
          instance, getInsurancePresenter());
      return instance;
    }

    private BoardingPassDownloadActivity injectBoardingPassDownloadActivity(
        BoardingPassDownloadActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      BoardingPassDownloadActivity_MembersInjector.injectPresenter(
          instance, getBoardingPassDownloadPresenter());
      // The rating dialog is set after the presenter, giving this screen four injected values, the
      // same count as the confirmation screen.
      BoardingPassDownloadActivity_MembersInjector.injectRatingDialog(
          instance, getAppRatingDialog());
      return instance;
    }

    private BiometricRegistrationFormActivity injectBiometricRegistrationFormActivity(
        BiometricRegistrationFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The presenter comes from getBiometricRegisterFormPresenter, whose name differs slightly
      // from the activity's name. It is used exactly as written.
      BiometricRegistrationFormActivity_MembersInjector.injectPresenter(
          instance, getBiometricRegisterFormPresenter());
      return instance;
    }

    private BiometricCheckActivity injectBiometricCheckActivity(
        BiometricCheckActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The biometric check screen takes one presenter from getBiometricCheckPresenter.
      BiometricCheckActivity_MembersInjector.injectPresenter(
          instance, getBiometricCheckPresenter());
      return instance;
    }

    private BiometricFlowErrorActivity injectBiometricFlowErrorActivity(
        BiometricFlowErrorActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The flow-error screen's presenter is the third biometric-related value set in this group
      // of helpers.
      BiometricFlowErrorActivity_MembersInjector.injectPresenter(
          instance, getBiometricFlowErrorPresenter());
      return instance;
    }

    private InsuranceHolderInfoActivity injectInsuranceHolderInfoActivity(
        InsuranceHolderInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The insurance holder screen gets its presenter from a getter separate from the insurance
      // screen's, so the two activities are filled by different lookups.
      InsuranceHolderInfoActivity_MembersInjector.injectPresenter(
          instance, getInsuranceHolderInfoPresenter());
      return instance;
    }

    private DangerousItemsActivity injectDangerousItemsActivity(
        DangerousItemsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(
          instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(
          instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // This is the last helper in the component, and it follows the same three-step pattern: user
      // storage, cache, then presenter.
      DangerousItemsActivity_MembersInjector.injectPresenter(
          instance, getDangerousItemsPresenter());
      return instance;
    }
  }
}
