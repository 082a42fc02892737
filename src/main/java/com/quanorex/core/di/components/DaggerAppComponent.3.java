/*
 * Wires objects into the app's screens, the app instance itself and a set of feature
 * subcomponents, using providers held in fields and getter methods on this class. Each public
 * inject call passes an already-created object to a private helper, which fills its fields in
 * place. For activities, the helper sets the shared base-activity fields first and the
 * screen-specific ones after. The plus methods each build a new feature subcomponent. The flight
 * status subcomponent reads the outer providers and getters and keeps one flight status state that
 * all its presenters and view model builders share.
 */
package com.quanorex.core.di.components;
import com.quanorex.IberiaApp;
import com.quanorex.IberiaApp_MembersInjector;
import com.quanorex.SplashActivity;
import com.quanorex.SplashActivity_MembersInjector;
import com.quanorex.common.biometric.walkthrough.BiometricTutorialActivity;
import com.quanorex.common.biometric.walkthrough.BiometricTutorialActivity_MembersInjector;
import com.quanorex.common.boardingpass.ui.BoardingPassActivity;
import com.quanorex.common.boardingpass.ui.BoardingPassActivity_MembersInjector;
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity;
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity_MembersInjector;
import com.quanorex.common.debug.ui.DebugActivity;
import com.quanorex.common.debug.ui.DebugActivity_MembersInjector;
import com.quanorex.common.more.ui.MoreActivity;
import com.quanorex.common.more.ui.MoreActivity_MembersInjector;
import com.quanorex.common.notifications.ui.NotificationsActivity;
import com.quanorex.common.notifications.ui.NotificationsActivity_MembersInjector;
import com.quanorex.common.notifications.ui.NotificationsSettingsActivity;
import com.quanorex.common.notifications.ui.NotificationsSettingsActivity_MembersInjector;
import com.quanorex.common.picker.PickerActivity;
import com.quanorex.common.picker.PickerActivity_MembersInjector;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.di.modules.AirShuttleModule;
import com.quanorex.core.di.modules.BookingModule;
import com.quanorex.core.di.modules.CheckinModule;
import com.quanorex.core.di.modules.FlightStatusModule;
import com.quanorex.core.di.modules.OnHoldModule;
import com.quanorex.core.di.modules.TripsModule;
import com.quanorex.core.di.modules.UserModule;
import com.quanorex.core.managers.EnvironmentManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.flightStatus.common.logic.FlightStatusState;
import com.quanorex.flightStatus.common.logic.FlightStatusState_Factory;
import com.quanorex.flightStatus.common.net.FlightStatusDao;
import com.quanorex.flightStatus.common.net.FlightStatusManager;
import com.quanorex.flightStatus.common.net.service.FlightStatusService;
import com.quanorex.flightStatus.common.net.service.FlightStatusV1Service;
import com.quanorex.flightStatus.detail.logic.DetailPresenter;
import com.quanorex.flightStatus.detail.logic.viewmodel.DetailViewModelBuilder;
import com.quanorex.flightStatus.detail.ui.DetailActivity;
import com.quanorex.flightStatus.detail.ui.DetailActivity_MembersInjector;
import com.quanorex.flightStatus.favorites.logic.FavoritesPresenter;
import com.quanorex.flightStatus.favorites.logic.viewmodel.FavoritesViewModelBuilder;
import com.quanorex.flightStatus.favorites.ui.FavoritesFragment;
import com.quanorex.flightStatus.favorites.ui.FavoritesFragment_MembersInjector;
import com.quanorex.flightStatus.flight.logic.FlightPresenter;
import com.quanorex.flightStatus.flight.logic.FlightValidator;
import com.quanorex.flightStatus.flight.logic.viewmodel.FlightViewModelBuilder;
import com.quanorex.flightStatus.flight.ui.FlightFragment;
import com.quanorex.flightStatus.flight.ui.FlightFragment_MembersInjector;
import com.quanorex.flightStatus.main.logic.FlightStatusMainPresenter;
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity;
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity_MembersInjector;
import com.quanorex.flightStatus.results.logic.ResultsPresenter;
import com.quanorex.flightStatus.results.logic.viewmodel.ResultsViewModelBuilder;
import com.quanorex.flightStatus.results.ui.ResultsActivity;
import com.quanorex.flightStatus.results.ui.ResultsActivity_MembersInjector;
import com.quanorex.flightStatus.route.logic.RoutePresenter;
import com.quanorex.flightStatus.route.logic.RouteValidator;
import com.quanorex.flightStatus.route.logic.viewmodel.RouteViewModelBuilder;
import com.quanorex.flightStatus.route.ui.RouteFragment;
import com.quanorex.flightStatus.route.ui.RouteFragment_MembersInjector;
import com.quanorex.flightStatus.schedule.logic.SchedulePresenter;
import com.quanorex.flightStatus.schedule.logic.viewmodel.ScheduleViewModelBuilder;
import com.quanorex.flightStatus.schedule.ui.ScheduleFragment;
import com.quanorex.flightStatus.schedule.ui.ScheduleFragment_MembersInjector;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds every provider as a field, so a provider returns the same object on each get only if it
 * was built as a scoped provider; plain getter calls such as getUserStorageService() and the new
 * expressions inside the injectors build or look up a value on each call.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Read by the base-activity injection of every activity here, by the app instance, the picker
     * screen and each flight status manager, so all of them get whatever this provider hands out.
     */
    private Provider<CacheService> cacheServiceProvider;

    /**
     * Supplies the booking search cache manager to the app instance, the debug screen and the
     * flight status main, favorites, flight and results presenters.
     */
    private Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

    private Provider<DiskCacheService> diskCacheServiceProvider;

    private Provider<EnvironmentManager> environmentManagerProvider;

    private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

    private Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

    private Provider<LocalizationUtils> localizationUtilsProvider;

    /**
     * Supplies the service handed to each new FlightStatusDao; the field name is used as it
     * stands.
     */
    private Provider<FlightStatusService> provideFlightStatusService$iberiaFusion_productionReleaseProvider;

    /**
     * Second service handed to each FlightStatusDao, passed right after the one above.
     */
    private Provider<FlightStatusV1Service> provideFlightStatusV1Service$iberiaFusion_productionReleaseProvider;

    private Provider<TripsManager> tripsManagerProvider;

    /**
     * Fills fields of an activity that already exists; the helper's return value is the same
     * instance and is discarded here.
     */
    @Override
    public void inject(MoreActivity activity) {

        injectMoreActivity(activity);
    }

    @Override
    public void inject(NotificationsActivity activity) {

        injectNotificationsActivity(activity);
    }

    @Override
    public void inject(NotificationsSettingsActivity activity) {

        injectNotificationsSettingsActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {

        injectSplashActivity(activity);
    }

    /**
     * Injects the application object, which gets no base-activity fields, only its own set.
     */
    @Override
    public void inject(IberiaApp app) {

        injectIberiaApp(app);
    }

    @Override
    public void inject(BoardingPassListActivity activity) {

        injectBoardingPassListActivity(activity);
    }

    @Override
    public void inject(BoardingPassActivity activity) {

        injectBoardingPassActivity(activity);
    }

    @Override
    public void inject(PickerActivity activity) {
        injectPickerActivity(activity);
    }

    @Override
    public void inject(BiometricTutorialActivity activity) {
        injectBiometricTutorialActivity(activity);
    }

    @Override
    public void inject(DebugActivity activity) {

        injectDebugActivity(activity);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module, so no subcomponent
     * is built. Each call returns a new BookingComponentImpl, and none is cached here.
     */
    @Override
    public BookingComponent plus(BookingModule bookingModule) {
        Preconditions.checkNotNull(bookingModule);

        return new BookingComponentImpl(bookingModule);
    }

    /**
     * Same pattern as the booking plus method: a null check, then a new subcomponent on each call.
     */
    @Override
    public CheckinComponent plus(CheckinModule checkinModule) {
        Preconditions.checkNotNull(checkinModule);

        return new CheckinComponentImpl(checkinModule);
    }

    @Override
    public TripsComponent plus(TripsModule tripsModule) {
        Preconditions.checkNotNull(tripsModule);

        return new TripsComponentImpl(tripsModule);
    }

    @Override
    public OnHoldComponent plus(OnHoldModule onHoldModule) {
        Preconditions.checkNotNull(onHoldModule);
        return new OnHoldComponentImpl(onHoldModule);
    }

    @Override
    public AirShuttleComponent plus(AirShuttleModule airShuttleModule) {
        Preconditions.checkNotNull(airShuttleModule);

        return new AirShuttleComponentImpl(airShuttleModule);
    }

    @Override
    public UserComponent plus(UserModule userModule) {
        Preconditions.checkNotNull(userModule);

        return new UserComponentImpl(userModule);
    }

    /**
     * Each call builds a new FlightStatusComponentImpl with its own memoized FlightStatusState.
     * Two calls give two components whose screens do not share state.
     */
    @Override
    public FlightStatusComponent plus(FlightStatusModule flightStatusModule) {
        Preconditions.checkNotNull(flightStatusModule);

        return new FlightStatusComponentImpl(flightStatusModule);
    }

    /**
     * Sets the base-activity fields first, then the fields declared by MoreActivity, and returns
     * the same instance it was given.
     */
    private MoreActivity injectMoreActivity(MoreActivity instance) {

        BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        MoreActivity_MembersInjector.injectPresenter(instance, getMorePresenter());
        // The user storage service is set a second time, here into MoreActivity's own field,
        // through a separate getUserStorageService() call.
        MoreActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        // A new EncodingUtils is built on every injection, so two MoreActivity instances never
        // share one.
        MoreActivity_MembersInjector.injectEncodingUtils(instance, new EncodingUtils());
        return instance;
    }

    /**
     * Same base-first order; only a presenter is added, obtained from getNotificationsPresenter()
     * on each call.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {

        BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        NotificationsActivity_MembersInjector.injectPresenter(instance, getNotificationsPresenter());
        return instance;
    }

    private NotificationsSettingsActivity injectNotificationsSettingsActivity(
            NotificationsSettingsActivity instance) {
        BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        NotificationsSettingsActivity_MembersInjector.injectPresenter(instance,
                getNotificationsSettingsPresenter());
        return instance;
    }

    /**
     * Besides the base fields, the splash screen gets link utilities, the environment manager and
     * the user manager.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {

        BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        SplashActivity_MembersInjector.injectDynamicLinkUtils(instance, getDynamicLinkUtils());
        // Whether this is the same object on each launch depends on how environmentManagerProvider
        // was built.
        SplashActivity_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
        SplashActivity_MembersInjector.injectUserManager(instance, getUserManager());
        return instance;
    }

    /**
     * Fills the application object's fields. No base-activity injector is used because the target
     * is not an activity.
     */
    private IberiaApp injectIberiaApp(IberiaApp instance) {

        // The disk cache field is filled from cacheServiceProvider, not from
        // diskCacheServiceProvider.
        IberiaApp_MembersInjector.injectDiskCacheService(instance, cacheServiceProvider.get());
        IberiaApp_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        IberiaApp_MembersInjector.injectStorageService(instance, getStorageService());
        // A new DMPEventLogger is created for each injection of the app instance.
        IberiaApp_MembersInjector.injectDmpEventLogger(instance, new DMPEventLogger());
        IberiaApp_MembersInjector.injectTripsManager(instance, tripsManagerProvider.get());
        IberiaApp_MembersInjector.injectCompleteBookingSearchCacheManager(instance,
                completeBookingSearchCacheManagerProvider.get());
        IberiaApp_MembersInjector.injectUserManager(instance, getUserManager());
        // Marketing service taken from its provider, set last in the sequence.
        IberiaApp_MembersInjector.injectIbSalesforceMarketing(instance, iBSalesforceMarketingProvider.get());
        return instance;
    }

    private BoardingPassListActivity injectBoardingPassListActivity(BoardingPassListActivity instance) {

        BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        BoardingPassListActivity_MembersInjector.injectPresenter(instance, getBoardingPassListPresenter());
        return instance;
    }

    private BoardingPassActivity injectBoardingPassActivity(BoardingPassActivity instance) {

        BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        BoardingPassActivity_MembersInjector.injectPresenter(instance, getBoardingPassPresenter());
        return instance;
    }

    /**
     * The picker has no presenter; it gets the cache service and the analytics manager directly.
     */
    private PickerActivity injectPickerActivity(PickerActivity instance) {

        BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        // The cache service is read from the provider a second time for the picker's own field.
        // Both fields hold one object only if the provider is scoped.
        PickerActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        PickerActivity_MembersInjector.injectIBAnalyticsManager(instance, iBAnalyticsManagerProvider.get());
        return instance;
    }

    private BiometricTutorialActivity injectBiometricTutorialActivity(BiometricTutorialActivity instance) {

        BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        BiometricTutorialActivity_MembersInjector.injectPresenter(instance, getBiometricTutorialPresenter());
        return instance;
    }

    /**
     * The debug screen additionally receives the booking search cache manager through an injector
     * method spelled as it stands.
     */
    private DebugActivity injectDebugActivity(DebugActivity instance) {

        BaseActivity_MembersInjector.injectUserStorageService(instance, getUserStorageService());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        DebugActivity_MembersInjector.injectCompleteBookingSearchManger(instance,
                completeBookingSearchCacheManagerProvider.get());
        return instance;
    }

    /**
     * Inner, non-static class, so each instance reaches the outer providers and getters through
     * DaggerAppComponent.this. The flight status screens share the outer services but get a state
     * object of their own.
     */
    private final class FlightStatusComponentImpl implements FlightStatusComponent {

        /**
         * Assigned in initialize(), which the constructor calls, so it is set before any getter or
         * inject method can run.
         */
        private Provider<FlightStatusState> flightStatusStateProvider;

        private FlightStatusComponentImpl(FlightStatusModule flightStatusModule) {

            initialize(flightStatusModule);
        }

        /**
         * Builds a new presenter on every call, combining outer services with this component's
         * shared state.
         */
        private FlightStatusMainPresenter getFlightStatusMainPresenter() {

            return new FlightStatusMainPresenter(DaggerAppComponent.this.getUserManager(),
                    DaggerAppComponent.this.getUserStorageService(),
                    DaggerAppComponent.this.completeBookingSearchCacheManagerProvider.get(),
                    DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
                    flightStatusStateProvider.get());
        }

        /**
         * A new builder on each call. Its FlightStatusState comes from the memoized provider, so
         * it is the same object the presenters see.
         */
        private FavoritesViewModelBuilder getFavoritesViewModelBuilder() {

            return new FavoritesViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(),
                    flightStatusStateProvider.get(),
                    DaggerAppComponent.this.getDateUtils());
        }

        private DetailViewModelBuilder getDetailViewModelBuilder() {

            return new DetailViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(),
                    DaggerAppComponent.this.getDateUtils(),
                    flightStatusStateProvider.get());
        }

        /**
         * Builds a new DAO on every call from the callback splitter, both flight status services
         * and localization utilities.
         */
        private FlightStatusDao getFlightStatusDao() {

            return new FlightStatusDao(DaggerAppComponent.this.getCallbackSplitter(),
                    DaggerAppComponent.this.provideFlightStatusService$iberiaFusion_productionReleaseProvider.get(),
                    DaggerAppComponent.this.provideFlightStatusV1Service$iberiaFusion_productionReleaseProvider.get(),
                    DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Each call makes a new manager over a new DAO, so presenters built separately never share
         * a manager or DAO, though they share the cache service if its provider is scoped.
         */
        private FlightStatusManager getFlightStatusManager() {

            return new FlightStatusManager(getFlightStatusDao(), DaggerAppComponent.this.cacheServiceProvider.get());
        }

        /**
         * Example: building this presenter calls flightStatusStateProvider.get() three times
         * (favorites builder, detail builder, direct argument), yet all three return one
         * FlightStatusState. It also creates its own FlightStatusManager and its own
         * DetailViewModelBuilder.
         */
        private FavoritesPresenter getFavoritesPresenter() {

            return new FavoritesPresenter(
                    getFavoritesViewModelBuilder(),
                    getDetailViewModelBuilder(),
                    flightStatusStateProvider.get(),
                    getFlightStatusManager(),
                    DaggerAppComponent.this.getUserStorageService(),
                    DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
                    DaggerAppComponent.this.localizationUtilsProvider.get(),
                    DaggerAppComponent.this.completeBookingSearchCacheManagerProvider.get(),
                    DaggerAppComponent.this.getDateUtils());
        }

        private ScheduleViewModelBuilder getScheduleViewModelBuilder() {

            return new ScheduleViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(),
                    DaggerAppComponent.this.getDateUtils(),
                    flightStatusStateProvider.get());
        }

        /**
         * Unlike the other presenters, this one takes the disk cache service from
         * diskCacheServiceProvider as a constructor argument.
         */
        private SchedulePresenter getSchedulePresenter() {

            return new SchedulePresenter(flightStatusStateProvider.get(),
                    getFlightStatusManager(),
                    getScheduleViewModelBuilder(),
                    DaggerAppComponent.this.diskCacheServiceProvider.get(),
                    DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
        }

        private RouteViewModelBuilder getRouteViewModelBuilder() {

            return new RouteViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(),
                    DaggerAppComponent.this.getDateUtils(),
                    flightStatusStateProvider.get());
        }

        /**
         * A new RouteValidator is built for each presenter; the validator holds no link to the
         * shared state here.
         */
        private RoutePresenter getRoutePresenter() {

            return new RoutePresenter(getFlightStatusManager(),
                    flightStatusStateProvider.get(),
                    getRouteViewModelBuilder(),
                    new RouteValidator(),
                    DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
        }

        private FlightViewModelBuilder getFlightViewModelBuilder() {

            return new FlightViewModelBuilder(DaggerAppComponent.this.localizationUtilsProvider.get(),
                    DaggerAppComponent.this.getDateUtils(),
                    flightStatusStateProvider.get());
        }

        /**
         * Gets a new FlightValidator and a new manager per call, plus the shared state and the
         * outer booking cache and analytics objects.
         */
        private FlightPresenter getFlightPresenter() {

            return new FlightPresenter(getFlightStatusManager(),
                    flightStatusStateProvider.get(),
                    new FlightValidator(),
                    DaggerAppComponent.this.completeBookingSearchCacheManagerProvider.get(),
                    DaggerAppComponent.this.getUserStorageService(),
                    getFlightViewModelBuilder(),
                    DaggerAppComponent.this.iBAnalyticsManagerProvider.get());
        }

        /**
         * Builds its own DetailViewModelBuilder, separate from the one the favorites presenter
         * creates, over the same state.
         */
        private DetailPresenter getDetailPresenter() {

            return new DetailPresenter(getDetailViewModelBuilder(),
                    flightStatusStateProvider.get(),
                    getFlightStatusManager(),
                    DaggerAppComponent.this.getUserStorageService(),
                    DaggerAppComponent.this.iBAnalyticsManagerProvider.get(),
                    DaggerAppComponent.this.localizationUtilsProvider.get(),
                    DaggerAppComponent.this.getDateUtils());
        }

        /**
         * Argument order differs from the other builders: state first, then date utilities, then
         * localization.
         */
        private ResultsViewModelBuilder getResultsViewModelBuilder() {

            return new ResultsViewModelBuilder(flightStatusStateProvider.get(),
                    DaggerAppComponent.this.getDateUtils(),
                    DaggerAppComponent.this.localizationUtilsProvider.get());
        }

        /**
         * Takes no flight status manager, only state, user storage, its builder and the booking
         * search cache manager.
         */
        private ResultsPresenter getResultsPresenter() {

            return new ResultsPresenter(flightStatusStateProvider.get(),
                    DaggerAppComponent.this.getUserStorageService(),
                    getResultsViewModelBuilder(),
                    DaggerAppComponent.this.completeBookingSearchCacheManagerProvider.get());
        }

        /**
         * The module argument is not read; the state provider comes from the factory alone.
         */
        private void initialize(final FlightStatusModule flightStatusModule) {
            // DoubleCheck.provider memoizes: the first get() creates the state through the
            // factory, and later calls return that same instance under double-checked locking.
            // This is what makes all screens of one subcomponent share state.
            this.flightStatusStateProvider =
                    DoubleCheck.provider(FlightStatusState_Factory.create());

        }

        /**
         * Fills an existing activity instance; the helper returns it, and the result is discarded.
         */
        @Override
        public void inject(FlightStatusMainActivity activity) {

            injectFlightStatusMainActivity(activity);
        }

        /**
         * Fragments enter through the same kind of entry point but receive only a presenter.
         */
        @Override
        public void inject(FavoritesFragment fragment) {

            injectFavoritesFragment(fragment);
        }

        @Override
        public void inject(ScheduleFragment fragment) {

            injectScheduleFragment(fragment);
        }

        @Override
        public void inject(RouteFragment fragment) {

            injectRouteFragment(fragment);
        }

        @Override
        public void inject(FlightFragment fragment) {

            injectFlightFragment(fragment);
        }

        @Override
        public void inject(DetailActivity activity) {

            injectDetailActivity(activity);
        }

        @Override
        public void inject(ResultsActivity activity) {

            injectResultsActivity(activity);
        }

        /**
         * Base fields first, then the screen's own user storage field (a second
         * getUserStorageService() call), then a new main presenter.
         */
        private FlightStatusMainActivity injectFlightStatusMainActivity(
                FlightStatusMainActivity instance) {
            BaseActivity_MembersInjector.injectUserStorageService(instance,
                    DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance,
                    DaggerAppComponent.this.cacheServiceProvider.get());
            FlightStatusMainActivity_MembersInjector.injectUserStorageService(instance,
                    DaggerAppComponent.this.getUserStorageService());
            FlightStatusMainActivity_MembersInjector.injectPresenter(instance, getFlightStatusMainPresenter());
            return instance;
        }

        /**
         * No base-activity fields are set for fragments; only the presenter is injected, newly
         * built on each call.
         */
        private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {

            FavoritesFragment_MembersInjector.injectPresenter(instance, getFavoritesPresenter());
            return instance;
        }

        /**
         * The schedule presenter built here brings its own manager and builder but the shared
         * state.
         */
        private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {

            ScheduleFragment_MembersInjector.injectPresenter(instance, getSchedulePresenter());
            return instance;
        }

        private RouteFragment injectRouteFragment(RouteFragment instance) {

            RouteFragment_MembersInjector.injectPresenter(instance, getRoutePresenter());
            return instance;
        }

        private FlightFragment injectFlightFragment(FlightFragment instance) {

            FlightFragment_MembersInjector.injectPresenter(instance, getFlightPresenter());
            return instance;
        }

        /**
         * Each injection builds a new DetailPresenter with new builder and manager objects.
         */
        private DetailActivity injectDetailActivity(DetailActivity instance) {

            BaseActivity_MembersInjector.injectUserStorageService(instance,
                    DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance,
                    DaggerAppComponent.this.cacheServiceProvider.get());
            DetailActivity_MembersInjector.injectPresenter(instance, getDetailPresenter());
            return instance;
        }

        /**
         * The results activity gets the base fields, then a new ResultsPresenter over the
         * component's shared state.
         */
        private ResultsActivity injectResultsActivity(ResultsActivity instance) {

            BaseActivity_MembersInjector.injectUserStorageService(instance,
                    DaggerAppComponent.this.getUserStorageService());
            BaseActivity_MembersInjector.injectCacheService(instance,
                    DaggerAppComponent.this.cacheServiceProvider.get());
            ResultsActivity_MembersInjector.injectPresenter(instance, getResultsPresenter());
            return instance;
        }
    }
}
