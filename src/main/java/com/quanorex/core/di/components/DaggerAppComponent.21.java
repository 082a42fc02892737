/*
 * Wires an application-wide Dagger component that fills the fields of booking, check-in, ancillary
 * and payment activities. A Builder collects the modules: a SystemModule is required, and an
 * AppModule and a ServicesModule are created when absent. build then hands all three to the
 * component. The component keeps providers for the cache service, commons manager and localization
 * utilities, and its inner BookingComponentImpl reads those providers while injecting. Each
 * per-activity injection sets the two base-activity members first, user storage and cache, and
 * then the activity's own presenter or helper, so an activity is fully populated only after its
 * inject call returns.
 */
package com.quanorex.core.di.components;

import com.quanorex.booking.availability.ui.AvailabilityResultsActivity;
import com.quanorex.booking.availability.ui.AvailabilityResultsActivity_MembersInjector;
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckDetailActivity;
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckDetailActivity_MembersInjector;
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckFormActivity;
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckFormActivity_MembersInjector;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeActivity;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeActivity_MembersInjector;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeConfirmationActivity;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeConfirmationActivity_MembersInjector;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeFormActivity;
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeFormActivity_MembersInjector;
import com.quanorex.booking.passengers.ui.PassengersInfoActivity;
import com.quanorex.booking.passengers.ui.PassengersInfoActivity_MembersInjector;
import com.quanorex.booking.search.ui.BookingSearchActivity;
import com.quanorex.booking.search.ui.BookingSearchActivity_MembersInjector;
import com.quanorex.booking.search.ui.views.IATAGameActivity;
import com.quanorex.booking.search.ui.views.IATAGameActivity_MembersInjector;
import com.quanorex.booking.summary.ui.BookingSummaryActivity;
import com.quanorex.booking.summary.ui.BookingSummaryActivity_MembersInjector;
import com.quanorex.booking.summary.ui.FareSummaryActivity;
import com.quanorex.booking.summary.ui.FareSummaryActivity_MembersInjector;
import com.quanorex.booking.upselling.ui.UpsellingActivity;
import com.quanorex.booking.upselling.ui.UpsellingActivity_MembersInjector;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity;
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity_MembersInjector;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity;
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity_MembersInjector;
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity;
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity_MembersInjector;
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity;
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity_MembersInjector;
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity;
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity_MembersInjector;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity_MembersInjector;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity;
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoActivity_MembersInjector;
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity;
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity_MembersInjector;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity_MembersInjector;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity_MembersInjector;
import com.quanorex.common.filter.ui.FilterActivity;
import com.quanorex.common.filter.ui.FilterActivity_MembersInjector;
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
import com.quanorex.core.di.modules.AppModule;
import com.quanorex.core.di.modules.ServicesModule;
import com.quanorex.core.di.modules.SystemModule;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.LocalizationUtils;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent; Builder.build is how the system, app and services modules reach this
 * class's constructor.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the CacheService given to every activity through
   * BaseActivity_MembersInjector.injectCacheService; get() is called once per injection, so
   * whether activities share one instance depends on how this provider is bound.
   */
  private Provider<CacheService> cacheServiceProvider;

  /**
   * Supplies the CommonsManager set on IATAGameActivity, which receives it in place of a
   * presenter.
   */
  private Provider<CommonsManager> commonsManagerProvider;

  /**
   * Supplies the LocalizationUtils that AvailabilityResultsActivity receives alongside its
   * presenter; get() runs again on each injection of that activity.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Non-static inner class, so every BookingComponentImpl is tied to one DaggerAppComponent and
   * reads that component's provider fields directly. Its public inject overrides each delegate to
   * the private helper for the matching activity type and drop the returned instance.
   */
  private final class BookingComponentImpl implements BookingComponent {
    /**
     * Java picks among the overloaded inject methods by the argument's static type, so the caller
     * must pass a reference typed as FlexibilitySelectionActivity for this overload to run.
     */
    @Override
    public void inject(FlexibilitySelectionActivity flexibilitySelectionActivity) {
      // The helper's return value is dropped; injection works by setting fields on the activity
      // passed in.
      injectFlexibilitySelectionActivity(flexibilitySelectionActivity);
    }

    @Override
    public void inject(FilterActivity filterActivity) {
      injectFilterActivity(filterActivity);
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
     * Sets the two base-activity members, then the search presenter, and returns the same instance
     * it was given so a caller can chain on it.
     */
    private BookingSearchActivity injectBookingSearchActivity(BookingSearchActivity instance) {
      // Base members come first for every activity here; a new activity helper needs both calls,
      // or the fields the base activity declares stay unset.
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      // cacheServiceProvider is a field of the outer class, reachable only because
      // BookingComponentImpl is an inner class; declaring that class static would make this line
      // fail to compile.
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      BookingSearchActivity_MembersInjector.injectPresenter(instance, getBookingSearchPresenter());
      return instance;
    }

    /**
     * AvailabilityResultsActivity receives four members: the two base ones, its presenter, and
     * LocalizationUtils read from the outer component's provider.
     */
    private AvailabilityResultsActivity injectAvailabilityResultsActivity(
        AvailabilityResultsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      AvailabilityResultsActivity_MembersInjector.injectPresenter(instance, getAvailabilityResultsPresenter());
      AvailabilityResultsActivity_MembersInjector.injectLocalizationUtils(instance, localizationUtilsProvider.get());
      return instance;
    }

    private PassengersInfoActivity injectPassengersInfoActivity(PassengersInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PassengersInfoActivity_MembersInjector.injectPresenter(instance, getPassengersInfoPresenter());
      return instance;
    }

    private BookingSummaryActivity injectBookingSummaryActivity(BookingSummaryActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      // BookingSummaryActivity and FareSummaryActivity both take their presenter from
      // getBaseSummaryPresenter, so a change to that getter affects both screens.
      BookingSummaryActivity_MembersInjector.injectPresenter(instance, getBaseSummaryPresenter());
      return instance;
    }

    private IATAGameActivity injectIATAGameActivity(IATAGameActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      // This activity gets no presenter; its only member of its own is the CommonsManager from the
      // outer provider.
      IATAGameActivity_MembersInjector.injectCommonsManager(instance, commonsManagerProvider.get());
      return instance;
    }

    private DiscountsActivity injectDiscountsActivity(DiscountsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      DiscountsActivity_MembersInjector.injectPresenter(instance, getDiscountsPresenter());
      return instance;
    }

    private PaymentConfirmationActivity injectPaymentConfirmationActivity(
        PaymentConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PaymentConfirmationActivity_MembersInjector.injectPresenter(instance, getConfirmationPresenter());
      // Besides its presenter, this activity receives a rating dialog from getAppRatingDialog,
      // making it one of two activities here, with AvailabilityResultsActivity, that receive two
      // members of their own.
      PaymentConfirmationActivity_MembersInjector.injectRatingDialog(instance, getAppRatingDialog());
      return instance;
    }

    private UpsellingActivity injectUpsellingActivity(UpsellingActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      UpsellingActivity_MembersInjector.injectPresenter(instance, getUpsellingPresenter());
      return instance;
    }

    private PaymentConfirmationPendingActivity injectPaymentConfirmationPendingActivity(
        PaymentConfirmationPendingActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      // The member here is named confirmationPresenter, so its injector method differs from the
      // injectPresenter name most activities use.
      PaymentConfirmationPendingActivity_MembersInjector.injectConfirmationPresenter(instance, getConfirmationPendingPresenter());
      return instance;
    }

    private FareSummaryActivity injectFareSummaryActivity(FareSummaryActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      FareSummaryActivity_MembersInjector.injectPresenter(instance, getBaseSummaryPresenter());
      return instance;
    }

    private PriceBreakdownActivity injectPriceBreakdownActivity(PriceBreakdownActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PriceBreakdownActivity_MembersInjector.injectPresenter(instance, getPriceBreakdownPresenter());
      return instance;
    }

    private AncillaryListActivity injectAncillaryListActivity(AncillaryListActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      // Injector names follow each activity's field name. Examples are
      // injectAncillaryListPresenter here and, below, injectSeatMapPresenter,
      // injectBaggagePresenter, injectSpecialMealPresenter and injectPriorityBoardingPresenter, so
      // renaming such a field changes the method to call.
      AncillaryListActivity_MembersInjector.injectAncillaryListPresenter(instance, getAncillaryListPresenter());
      return instance;
    }

    private SeatSelectorActivity injectSeatSelectorActivity(SeatSelectorActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      // Takes the presenter from getBaseSeatSelectorPresenter; the seat map helper below uses a
      // separate getter, getSeatMapBasePresenter.
      SeatSelectorActivity_MembersInjector.injectPresenter(instance, getBaseSeatSelectorPresenter());
      return instance;
    }

    private SeatMapActivity injectSeatMapActivity(SeatMapActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      SeatMapActivity_MembersInjector.injectSeatMapPresenter(instance, getSeatMapBasePresenter());
      return instance;
    }

    /**
     * Saved-card payment uses its own presenter getter, separate from getPaymentFormPresenter,
     * which PaymentFormActivity below uses.
     */
    private PaymentWithProfileCardsActivity injectPaymentWithProfileCardsActivity(
        PaymentWithProfileCardsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PaymentWithProfileCardsActivity_MembersInjector.injectPresenter(instance, getPaymentWithProfileCardsPresenter());
      return instance;
    }

    private PaymentFormActivity injectPaymentFormActivity(PaymentFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PaymentFormActivity_MembersInjector.injectPresenter(instance, getPaymentFormPresenter());
      return instance;
    }

    /**
     * InsuranceActivity and InsuranceHolderInfoActivity get presenters from two distinct getters,
     * getInsurancePresenter and getInsuranceHolderInfoPresenter.
     */
    private InsuranceActivity injectInsuranceActivity(InsuranceActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      InsuranceActivity_MembersInjector.injectPresenter(instance, getInsurancePresenter());
      return instance;
    }

    private InsuranceHolderInfoActivity injectInsuranceHolderInfoActivity(
        InsuranceHolderInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      InsuranceHolderInfoActivity_MembersInjector.injectPresenter(instance, getInsuranceHolderInfoPresenter());
      return instance;
    }

    /**
     * The voucher check form and detail screens likewise use separate getters,
     * getVoucherCheckPresenter and getVoucherCheckDetailPresenter.
     */
    private VoucherCheckFormActivity injectVoucherCheckFormActivity(
        VoucherCheckFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      VoucherCheckFormActivity_MembersInjector.injectPresenter(instance, getVoucherCheckPresenter());
      return instance;
    }

    private VoucherCheckDetailActivity injectVoucherCheckDetailActivity(
        VoucherCheckDetailActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      VoucherCheckDetailActivity_MembersInjector.injectPresenter(instance, getVoucherCheckDetailPresenter());
      return instance;
    }

    /**
     * The three voucher merge screens (form, confirmation and the main merge screen) each take a
     * presenter from their own getter.
     */
    private VoucherMergeFormActivity injectVoucherMergeFormActivity(
        VoucherMergeFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      VoucherMergeFormActivity_MembersInjector.injectPresenter(instance, getVoucherMergeFormPresenter());
      return instance;
    }

    private VoucherMergeConfirmationActivity injectVoucherMergeConfirmationActivity(
        VoucherMergeConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      VoucherMergeConfirmationActivity_MembersInjector.injectPresenter(instance, getVoucherMergeConfirmationPresenter());
      return instance;
    }

    private VoucherMergeActivity injectVoucherMergeActivity(VoucherMergeActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      VoucherMergeActivity_MembersInjector.injectPresenter(instance, getVoucherMergePresenter());
      return instance;
    }

    /**
     * Reached from the public inject(FlexibilitySelectionActivity) above. The filter, baggage,
     * special meals, meal picker and priority boarding helpers that follow are each reached the
     * same way from their own public overload.
     */
    private FlexibilitySelectionActivity injectFlexibilitySelectionActivity(
        FlexibilitySelectionActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      FlexibilitySelectionActivity_MembersInjector.injectPresenter(instance, getFlexibilitySelectionPresenter());
      return instance;
    }

    private FilterActivity injectFilterActivity(FilterActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      FilterActivity_MembersInjector.injectPresenter(instance, getFilterPresenter());
      return instance;
    }

    private BaggageActivity injectBaggageActivity(BaggageActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      BaggageActivity_MembersInjector.injectBaggagePresenter(instance, getBaggagePresenter());
      return instance;
    }

    private SpecialMealsActivity injectSpecialMealsActivity(SpecialMealsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      SpecialMealsActivity_MembersInjector.injectSpecialMealPresenter(instance, getSpecialMealPresenter());
      return instance;
    }

    private SpecialMealsPickerActivity injectSpecialMealsPickerActivity(SpecialMealsPickerActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      SpecialMealsPickerActivity_MembersInjector.injectPresenter(instance, getSpecialMealsPickerPresenter());
      return instance;
    }

    private PriorityBoardingActivity injectPriorityBoardingActivity(
        PriorityBoardingActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
      PriorityBoardingActivity_MembersInjector.injectPriorityBoardingPresenter(instance, getPriorityBoardingPresenter());
      return instance;
    }
  }

  /**
   * Final, so it is assigned once during construction and cannot be replaced after build returns.
   */
  private final SystemModule systemModule;

  /**
   * Collects modules before construction; each setter returns the builder for chaining, and a
   * later call to the same setter replaces the module stored earlier.
   */
  public static final class Builder {
    private AppModule appModule;

    private ServicesModule servicesModule;

    private SystemModule systemModule;

    /**
     * Private, so code outside DaggerAppComponent cannot create a Builder directly.
     */
    private Builder() {
    }

    public Builder systemModule(SystemModule systemModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // rejected at the setter instead of surfacing later in build.
      this.systemModule = Preconditions.checkNotNull(systemModule);
      return this;
    }

    /**
     * Optional: when this setter is never called, build supplies a new AppModule.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional like appModule; build substitutes a new ServicesModule when none was set.
     */
    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    /**
     * Can be called more than once: each call returns a new component, and since the module fields
     * persist, components built from the same builder share the same module instances.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming SystemModule when systemModule was never set, because
      // unlike the other two modules it has no default.
      Preconditions.checkBuilderRequirement(systemModule, SystemModule.class);
      // Falls back to a no-argument AppModule; the default is stored on the builder, so a second
      // build reuses it instead of creating another.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Same fallback for ServicesModule, also kept on the builder for later builds.
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      // Arguments go in the order system, app, services; by this point all three are non-null,
      // through the setter checks, the requirement check and the two defaults.
      return new DaggerAppComponent(systemModule, appModule, servicesModule);
    }
  }
}
