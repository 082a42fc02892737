/*
 * Builds the app's dependency graph through factory methods. The outer component holds Provider
 * fields for shared services. CheckinComponentImpl fills fields of activities that already exist:
 * first the two base-activity services, then that screen's presenter. BookingComponentImpl
 * assembles the booking flow's presenters and view-model builders. Each of its get methods calls
 * lower-level get methods and then one constructor, so asking for one presenter builds a whole
 * tree of objects. Shared state enters those trees only through Provider.get() and the outer
 * component's get methods; every object made with new belongs to the tree that created it.
 */
package com.quanorex.core.di.components;
import com.quanorex.booking.availability.logic.AvailabilityResultsPresenter;
import com.quanorex.booking.availability.logic.models.builders.AvailabilityLinesBuilder;
import com.quanorex.booking.availability.logic.models.builders.AvailabilityModelBuilder;
import com.quanorex.booking.availability.logic.models.builders.CabinColumnsBuilder;
import com.quanorex.booking.availability.logic.models.builders.UserSelectedAvailabilityBuilder;
import com.quanorex.booking.availability.logic.useCases.ChangeAvailabilityDatesUseCase;
import com.quanorex.booking.availability.logic.utils.SliceComparator;
import com.quanorex.booking.availability.logic.viewModels.builders.AvailabilityCalendarViewModelBuilder;
import com.quanorex.booking.availability.logic.viewModels.builders.AvailabilityLineViewModelBuilder;
import com.quanorex.booking.availability.logic.viewModels.builders.AvailabilityResultsViewModelBuilder;
import com.quanorex.booking.availability.logic.viewModels.builders.CabinLabelViewModelBuilder;
import com.quanorex.booking.availability.logic.viewModels.builders.OfferViewModelBuilder;
import com.quanorex.booking.availability.logic.viewModels.builders.SliceInfoViewModelBuilder;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder;
import com.quanorex.booking.common.net.BookingFailureInterceptorFactory;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.passengers.logic.PassengersInfoPresenter;
import com.quanorex.booking.passengers.logic.PassengersInfoPresenterStateBuilder;
import com.quanorex.booking.passengers.logic.utils.PassengersInfoValidator;
import com.quanorex.booking.passengers.logic.utils.ValidationErrorMessageComposer;
import com.quanorex.booking.passengers.logic.viewModels.builders.ContactInfoFormFieldsBuilder;
import com.quanorex.booking.passengers.logic.viewModels.builders.PassengerFormInfoFieldsBuilder;
import com.quanorex.booking.passengers.logic.viewModels.builders.PassengersInfoViewModelBuilder;
import com.quanorex.booking.passengers.logic.viewModels.builders.PassengersScrollViewModelsBuilder;
import com.quanorex.booking.search.logic.BookingSearchPresenter;
import com.quanorex.booking.search.logic.state.BookingSearchPresenterStateBuilder;
import com.quanorex.booking.search.logic.utils.AvailableDiscountsFinder;
import com.quanorex.booking.search.logic.utils.BookingSearchValidator;
import com.quanorex.booking.search.logic.utils.CityFilter;
import com.quanorex.booking.search.logic.utils.MobiAvailabilityURLCreator;
import com.quanorex.booking.search.logic.utils.RecentSearchBuilder;
import com.quanorex.booking.search.logic.utils.RecentSearchesStorageService;
import com.quanorex.booking.search.logic.viewModels.builders.BookingSearchViewModelBuilder;
import com.quanorex.booking.search.logic.viewModels.builders.SelectedPassengerViewModelBuilder;
import com.quanorex.booking.summary.logic.viewModels.builders.BookingSummaryViewModelBuilder;
import com.quanorex.booking.summary.logic.viewModels.builders.FareSummaryViewModelBuilder;
import com.quanorex.booking.summary.logic.viewModels.builders.FlightInfoViewModelBuilderHelper;
import com.quanorex.booking.summary.logic.viewModels.builders.SegmentSummaryViewModelBuilder;
import com.quanorex.booking.summary.logic.viewModels.builders.SliceSummaryViewModelBuilder;
import com.quanorex.booking.upselling.logic.viewModels.builders.FareConditionViewModelBuilder;
import com.quanorex.booking.upselling.logic.viewModels.builders.FareWarningDialogViewModelBuilder;
import com.quanorex.booking.vouchers.dao.VoucherDao;
import com.quanorex.checkin.migrationForms.MigrationFormsActivity;
import com.quanorex.checkin.migrationForms.MigrationFormsActivity_MembersInjector;
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity;
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity_MembersInjector;
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity;
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity_MembersInjector;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity;
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity_MembersInjector;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity_MembersInjector;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity;
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerActivity_MembersInjector;
import com.quanorex.common.healthStatement.ui.HealthStatementActivity;
import com.quanorex.common.healthStatement.ui.HealthStatementActivity_MembersInjector;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.di.modules.BookingModule;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;
import com.quanorex.core.services.avm.requests.builders.GetFareRequestBuilder;
import com.quanorex.core.services.orm.requests.builders.CreateOrderRequestBuilder;
import com.quanorex.core.services.prlm.pc.builders.CalculatePointsRequestBuilder;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.CabinTypeColorMapper;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.GenderAndTitleMapper;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.core.utils.NewFormValidatorUtils;
import com.quanorex.core.utils.PassengerTypeMapper;

import javax.inject.Provider;

/**
 * Both inner component classes are non-static, so each reaches this instance's Provider fields
 * through DaggerAppComponent.this and cannot exist without an outer component.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Read once per PassengersInfoPresenter construction; the manager is handed straight to the
     * presenter's constructor and is not kept by the inner component.
     */
    private Provider<AncillariesManager> ancillariesManagerProvider;

    /**
     * Passed into each AvailabilityResultsViewModelBuilder. Each get() call is separate, so
     * whether results screens share one helper depends on how this provider is bound.
     */
    private Provider<AvailabilityLayoutHelper> availabilityLayoutHelperProvider;

    /**
     * Read by every activity injector in CheckinComponentImpl and by the search state builder, the
     * passengers state builder and the passengers presenter. Each read is its own get() call, so
     * whether they share one CacheService depends on this provider's binding.
     */
    private Provider<CacheService> cacheServiceProvider;

    /**
     * Feeds the CommonsManager into both the search presenter and the passengers presenter.
     */
    private Provider<CommonsManager> commonsManagerProvider;

    /**
     * Read when the search presenter is built.
     */
    private Provider<DiskCacheService> diskCacheServiceProvider;

    /**
     * Supplies the IBAnalyticsManager to three presenters: search, availability results and
     * passengers.
     */
    private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

    /**
     * Supplies the IBSalesforceMarketing instance to two presenters: search and passengers.
     */
    private Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

    /**
     * Read by many booking builders, with one get() per constructor argument. For example, one
     * getBookingSearchPresenter call reads it six times: validator, selected-passenger builder,
     * search view-model builder, discounts finder, URL creator, and the presenter itself.
     */
    private Provider<LocalizationUtils> localizationUtilsProvider;

    /**
     * Read by three builders: the passengers validator, the passenger form fields builder and the
     * contact form fields builder. One getPassengersInfoPresenter call builds four validators plus
     * each form builder once, so it calls get() here six times.
     */
    private Provider<NewFormValidatorUtils> newFormValidatorUtilsProvider;

    private Provider<RecentSearchesStorageService> recentSearchesStorageServiceProvider;

    /**
     * Each method takes an activity instance, sets its fields through the MembersInjector helpers
     * and returns that same instance. Every method uses the same order: user storage, then cache,
     * then the screen's presenter.
     */
    private final class CheckinComponentImpl implements CheckinComponent {

        /**
         * The user storage comes from an outer get method and the cache from the outer provider;
         * the presenter is whatever getHealthStatementPresenter returns at this moment.
         */
        private HealthStatementActivity injectHealthStatementActivity(HealthStatementActivity instance) {
            BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance, (CacheService) DaggerAppComponent.this.cacheServiceProvider.get());
            HealthStatementActivity_MembersInjector.injectPresenter(instance, getHealthStatementPresenter());
            return instance;
        }

        /**
         * Same sequence as the health-statement injector, ending with the presenter from
         * getMigrationsFormPresenter.
         */
        private MigrationFormsActivity injectMigrationFormsActivity(MigrationFormsActivity instance) {
            BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance, (CacheService) DaggerAppComponent.this.cacheServiceProvider.get());
            MigrationFormsActivity_MembersInjector.injectPresenter(instance, getMigrationsFormPresenter());
            return instance;
        }

        /**
         * The flexibility screen's presenter goes through the generic injectPresenter helper, like
         * the migration and meals-picker screens.
         */
        private FlexibilitySelectionActivity injectFlexibilitySelectionActivity(FlexibilitySelectionActivity instance) {
            BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance, (CacheService) DaggerAppComponent.this.cacheServiceProvider.get());
            FlexibilitySelectionActivity_MembersInjector.injectPresenter(instance, getFlexibilitySelectionPresenter());
            return instance;
        }

        /**
         * This screen's injector names its method injectBaggagePresenter rather than
         * injectPresenter; a new screen's method must call whatever name its own injector exposes.
         */
        private BaggageActivity injectBaggageActivity(BaggageActivity instance) {
            BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance, (CacheService) DaggerAppComponent.this.cacheServiceProvider.get());
            BaggageActivity_MembersInjector.injectBaggagePresenter(instance, getBaggagePresenter());
            return instance;
        }

        /**
         * Uses injectSpecialMealPresenter for the presenter; the picker screen below has its own
         * injector and presenter.
         */
        private SpecialMealsActivity injectSpecialMealsActivity(SpecialMealsActivity instance) {
            BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance, (CacheService) DaggerAppComponent.this.cacheServiceProvider.get());
            SpecialMealsActivity_MembersInjector.injectSpecialMealPresenter(instance, getSpecialMealPresenter());
            return instance;
        }

        /**
         * The picker gets its own presenter from getSpecialMealsPickerPresenter rather than
         * sharing the one given to SpecialMealsActivity.
         */
        private SpecialMealsPickerActivity injectSpecialMealsPickerActivity(SpecialMealsPickerActivity instance) {
            BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance, (CacheService) DaggerAppComponent.this.cacheServiceProvider.get());
            SpecialMealsPickerActivity_MembersInjector.injectPresenter(instance, getSpecialMealsPickerPresenter());
            return instance;
        }

        /**
         * Last of the ancillary screens; the presenter is set through
         * injectPriorityBoardingPresenter after the two base services.
         */
        private PriorityBoardingActivity injectPriorityBoardingActivity(PriorityBoardingActivity instance) {
            BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance, (CacheService) DaggerAppComponent.this.cacheServiceProvider.get());
            PriorityBoardingActivity_MembersInjector.injectPriorityBoardingPresenter(instance, getPriorityBoardingPresenter());
            return instance;
        }
    }

    /**
     * Builds the booking flow's collaborators. Booking state and the booking manager come from
     * this class's own providers; localization, caching, analytics and storage come from the outer
     * component.
     */
    private final class BookingComponentImpl implements BookingComponent {
        private Provider<BookingFailureInterceptorFactory> bookingFailureInterceptorFactoryProvider;

        /**
         * Read directly by three constructors: the search presenter, the availability results
         * presenter and the passengers presenter. It is also read by the date-change use case.
         */
        private Provider<BookingManager> bookingManagerProvider;

        /**
         * Read at five sites: the search presenter, the date-change use case, the availability
         * results presenter, the passengers state builder and the passengers presenter. Whether a
         * presenter and its helpers see one booking state depends on how this provider is bound.
         */
        private Provider<BookingState> bookingStateProvider;

        /**
         * Final, so it is assigned once in the constructor and never changes.
         */
        private final BookingModule bookingModule;

        private Provider<VoucherDao> voucherDaoProvider;

        /**
         * Stores the module before calling initialize, so the field is already set if initialize
         * reads it.
         */
        private BookingComponentImpl(BookingModule bookingModuleParam) {
            this.bookingModule = bookingModuleParam;
            initialize(bookingModuleParam);
        }

        private BookingSearchValidator getBookingSearchValidator() {
            return new BookingSearchValidator((LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Combines the cache provider with two outer get methods, storage and file utilities;
         * nothing here comes from the booking-level providers.
         */
        private BookingSearchPresenterStateBuilder getBookingSearchPresenterStateBuilder() {
            return new BookingSearchPresenterStateBuilder((CacheService) DaggerAppComponent.this.cacheServiceProvider.get(), DaggerAppComponent.this.getStorageService(), DaggerAppComponent.this.getFileUtils());
        }

        private SelectedPassengerViewModelBuilder getSelectedPassengerViewModelBuilder() {
            return new SelectedPassengerViewModelBuilder(new PassengerTypeMapper(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Each call creates a new SelectedPassengerViewModelBuilder and a new CurrencyUtils; the
         * localization and date utilities come from the outer component.
         */
        private BookingSearchViewModelBuilder getBookingSearchViewModelBuilder() {
            return new BookingSearchViewModelBuilder(getSelectedPassengerViewModelBuilder(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), DaggerAppComponent.this.getDateUtils(), new CurrencyUtils());
        }

        /**
         * Each call creates a model builder with its own column and line builders. The search
         * presenter and the date-change use case therefore receive separate instances.
         */
        private AvailabilityModelBuilder getAvailabilityModelBuilder() {
            return new AvailabilityModelBuilder(new CabinColumnsBuilder(), new AvailabilityLinesBuilder());
        }

        private AvailableDiscountsFinder getAvailableDiscountsFinder() {
            return new AvailableDiscountsFinder((LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        private MobiAvailabilityURLCreator getMobiAvailabilityURLCreator() {
            return new MobiAvailabilityURLCreator((LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Passes twenty-two positional arguments whose order must match the BookingSearchPresenter
         * constructor. They mix booking providers, outer providers, outer get methods and fresh
         * objects (GetAvailabilityRequestBuilder, RecentSearchBuilder, CityFilter,
         * DMPEventLogger), so a reordering has to keep every type aligned.
         */
        private BookingSearchPresenter getBookingSearchPresenter() {
            return new BookingSearchPresenter(bookingStateProvider.get(), bookingManagerProvider.get(), (CommonsManager) DaggerAppComponent.this.commonsManagerProvider.get(), DaggerAppComponent.this.getUserStorageService(), getBookingSearchValidator(), getBookingSearchPresenterStateBuilder(), getBookingSearchViewModelBuilder(), new GetAvailabilityRequestBuilder(), getAvailabilityModelBuilder(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), (RecentSearchesStorageService) DaggerAppComponent.this.recentSearchesStorageServiceProvider.get(), new RecentSearchBuilder(), getAvailableDiscountsFinder(), new CityFilter(), getMobiAvailabilityURLCreator(), (IBAnalyticsManager) DaggerAppComponent.this.iBAnalyticsManagerProvider.get(), new DMPEventLogger(), DaggerAppComponent.this.getStorageService(), (DiskCacheService) DaggerAppComponent.this.diskCacheServiceProvider.get(), DaggerAppComponent.this.getDateUtils(), DaggerAppComponent.this.getUserManager(), (IBSalesforceMarketing) DaggerAppComponent.this.iBSalesforceMarketingProvider.get());
        }

        private SliceInfoViewModelBuilder getSliceInfoViewModelBuilder() {
            return new SliceInfoViewModelBuilder(DaggerAppComponent.this.getDateUtils(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * CurrencyUtils and CabinTypeColorMapper are created new here, not taken from a provider.
         */
        private OfferViewModelBuilder getOfferViewModelBuilder() {
            return new OfferViewModelBuilder(new CurrencyUtils(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), new CabinTypeColorMapper());
        }

        /**
         * Puts the slice-info builder and the offer builder under one line builder; each call
         * builds both anew.
         */
        private AvailabilityLineViewModelBuilder getAvailabilityLineViewModelBuilder() {
            return new AvailabilityLineViewModelBuilder(getSliceInfoViewModelBuilder(), getOfferViewModelBuilder());
        }

        private CabinLabelViewModelBuilder getCabinLabelViewModelBuilder() {
            return new CabinLabelViewModelBuilder(new CabinTypeColorMapper());
        }

        private AvailabilityCalendarViewModelBuilder getAvailabilityCalendarViewModelBuilder() {
            return new AvailabilityCalendarViewModelBuilder(DaggerAppComponent.this.getDateUtils(), new CurrencyUtils());
        }

        /**
         * One call builds three CurrencyUtils (offer builder, calendar builder, and the argument
         * here) and two CabinTypeColorMapper instances (offer builder and cabin label builder).
         * The layout helper comes from the outer provider.
         */
        private AvailabilityResultsViewModelBuilder getAvailabilityResultsViewModelBuilder() {
            return new AvailabilityResultsViewModelBuilder(getAvailabilityLineViewModelBuilder(), getCabinLabelViewModelBuilder(), new BookingTripInfoViewModelBuilder(), getAvailabilityCalendarViewModelBuilder(), (AvailabilityLayoutHelper) DaggerAppComponent.this.availabilityLayoutHelperProvider.get(), new CurrencyUtils(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Gets its own GetAvailabilityRequestBuilder, RecentSearchBuilder,
         * UserSelectedAvailabilityBuilder and model builder. It reads the booking state and
         * manager providers itself rather than taking them from the presenter.
         */
        private ChangeAvailabilityDatesUseCase getChangeAvailabilityDatesUseCase() {
            return new ChangeAvailabilityDatesUseCase(bookingStateProvider.get(), new SliceComparator(), new GetAvailabilityRequestBuilder(), new RecentSearchBuilder(), new UserSelectedAvailabilityBuilder(), getAvailabilityModelBuilder(), bookingManagerProvider.get(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Builds the date-change use case inside itself. One call therefore creates two
         * GetAvailabilityRequestBuilder instances and two UserSelectedAvailabilityBuilder
         * instances, one of each for the presenter and one for the use case, and calls
         * bookingStateProvider.get() twice.
         */
        private AvailabilityResultsPresenter getAvailabilityResultsPresenter() {
            return new AvailabilityResultsPresenter(bookingStateProvider.get(), bookingManagerProvider.get(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), getAvailabilityResultsViewModelBuilder(), new UserSelectedAvailabilityBuilder(), getChangeAvailabilityDatesUseCase(), new GetAvailabilityRequestBuilder(), getAvailableDiscountsFinder(), (IBAnalyticsManager) DaggerAppComponent.this.iBAnalyticsManagerProvider.get(), new DMPEventLogger(), DaggerAppComponent.this.getStorageService());
        }

        /**
         * Each call pairs a new FormValidatorUtils with NewFormValidatorUtils from the outer
         * provider. The passengers flow calls this four times per presenter, so each place gets a
         * separate validator object.
         */
        private PassengersInfoValidator getPassengersInfoValidator() {
            return new PassengersInfoValidator(new FormValidatorUtils(), (NewFormValidatorUtils) DaggerAppComponent.this.newFormValidatorUtilsProvider.get());
        }

        /**
         * Reads bookingStateProvider on its own, separately from the presenter's read in
         * getPassengersInfoPresenter.
         */
        private PassengersInfoPresenterStateBuilder getPassengersInfoPresenterStateBuilder() {
            return new PassengersInfoPresenterStateBuilder(bookingStateProvider.get(), DaggerAppComponent.this.getUserStorageService(), (CacheService) DaggerAppComponent.this.cacheServiceProvider.get());
        }

        private GenderAndTitleMapper getGenderAndTitleMapper() {
            return new GenderAndTitleMapper((LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Builds its own GenderAndTitleMapper and validator, and also reads NewFormValidatorUtils
         * directly.
         */
        private PassengerFormInfoFieldsBuilder getPassengerFormInfoFieldsBuilder() {
            return new PassengerFormInfoFieldsBuilder(DaggerAppComponent.this.getDateUtils(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), getGenderAndTitleMapper(), getPassengersInfoValidator(), (NewFormValidatorUtils) DaggerAppComponent.this.newFormValidatorUtilsProvider.get());
        }

        private PassengersScrollViewModelsBuilder getPassengersScrollViewModelsBuilder() {
            return new PassengersScrollViewModelsBuilder((LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        private ContactInfoFormFieldsBuilder getContactInfoFormFieldsBuilder() {
            return new ContactInfoFormFieldsBuilder(getPassengersInfoValidator(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), (NewFormValidatorUtils) DaggerAppComponent.this.newFormValidatorUtilsProvider.get());
        }

        /**
         * Within this one call three validators are built: one in the passenger form builder, one
         * in the contact form builder, and one passed here. A single CurrencyUtils is created for
         * the view-model builder.
         */
        private PassengersInfoViewModelBuilder getPassengersInfoViewModelBuilder() {
            return new PassengersInfoViewModelBuilder(getPassengerFormInfoFieldsBuilder(), getPassengersScrollViewModelsBuilder(), getContactInfoFormFieldsBuilder(), getPassengersInfoValidator(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), new CurrencyUtils());
        }

        private ValidationErrorMessageComposer getValidationErrorMessageComposer() {
            return new ValidationErrorMessageComposer((LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Used in the passengers presenter's wiring; it needs only LocalizationUtils.
         */
        private FareWarningDialogViewModelBuilder getFareWarningDialogViewModelBuilder() {
            return new FareWarningDialogViewModelBuilder((LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Passes twenty positional arguments matching the PassengersInfoPresenter constructor.
         * With the view-model builder inside it, one call builds four PassengersInfoValidator
         * instances and reads bookingStateProvider twice: once here and once in the state builder.
         */
        private PassengersInfoPresenter getPassengersInfoPresenter() {
            return new PassengersInfoPresenter(bookingStateProvider.get(), bookingManagerProvider.get(), (AncillariesManager) DaggerAppComponent.this.ancillariesManagerProvider.get(), getPassengersInfoValidator(), getPassengersInfoPresenterStateBuilder(), getPassengersInfoViewModelBuilder(), new CreateOrderRequestBuilder(), new BookingTripInfoViewModelBuilder(), DaggerAppComponent.this.getUserStorageService(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), getValidationErrorMessageComposer(), DaggerAppComponent.this.getUserManager(), (CacheService) DaggerAppComponent.this.cacheServiceProvider.get(), (CommonsManager) DaggerAppComponent.this.commonsManagerProvider.get(), (IBAnalyticsManager) DaggerAppComponent.this.iBAnalyticsManagerProvider.get(), new DMPEventLogger(), new GetFareRequestBuilder(), new CalculatePointsRequestBuilder(), getFareWarningDialogViewModelBuilder(), (IBSalesforceMarketing) DaggerAppComponent.this.iBSalesforceMarketingProvider.get());
        }

        private FlightInfoViewModelBuilderHelper getFlightInfoViewModelBuilderHelper() {
            return new FlightInfoViewModelBuilderHelper((LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Wraps a new flight-info helper, so every segment builder has its own helper.
         */
        private SegmentSummaryViewModelBuilder getSegmentSummaryViewModelBuilder() {
            return new SegmentSummaryViewModelBuilder(DaggerAppComponent.this.getDateUtils(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), getFlightInfoViewModelBuilderHelper());
        }

        private SliceSummaryViewModelBuilder getSliceSummaryViewModelBuilder() {
            return new SliceSummaryViewModelBuilder(DaggerAppComponent.this.getDateUtils(), (LocalizationUtils) DaggerAppComponent.this.localizationUtilsProvider.get(), getSegmentSummaryViewModelBuilder());
        }

        /**
         * The fare-condition builder comes from the upselling package and is created new for each
         * fare summary builder.
         */
        private FareSummaryViewModelBuilder getFareSummaryViewModelBuilder() {
            return new FareSummaryViewModelBuilder(new FareConditionViewModelBuilder());
        }

        /**
         * Builds a three-level chain: slice summary over segment summary over the flight-info
         * helper. It adds a fare summary and a new trip-info builder, and getDateUtils is read
         * twice, for the slice and segment builders.
         */
        private BookingSummaryViewModelBuilder getBookingSummaryViewModelBuilder() {
            return new BookingSummaryViewModelBuilder(getSliceSummaryViewModelBuilder(), getFareSummaryViewModelBuilder(), new BookingTripInfoViewModelBuilder());
        }
    }
}
