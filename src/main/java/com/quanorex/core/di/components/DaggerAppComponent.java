/*
 * Builds the application's object graph: it holds a javax.inject.Provider field for each shared
 * dependency and a set of private factory methods that assemble presenters, data-access objects,
 * storage wrappers and helpers by calling those providers' get() and each other. The constructor
 * stores the SystemModule and passes all three modules to initialize before the instance can be
 * used. Each private get method calls new every time it runs, so its result is never shared
 * between two calls, while anything fetched through Provider.get() follows whatever reuse that
 * provider applies. These factory methods resolve Context and Locale through static calls on the
 * stored SystemModule.
 */
package com.quanorex.core.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge;
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.booking.common.net.BookingDao;
import com.quanorex.booking.search.logic.utils.RecentSearchesStorageService;
import com.quanorex.checkin.common.logic.utils.AirShuttleToCheckinStateBridge;
import com.quanorex.checkin.net.CheckinDao;
import com.quanorex.checkin.net.CheckinFailureInterceptors;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.net.services.BoardingPassService;
import com.quanorex.checkin.net.services.PassengerRecordService;
import com.quanorex.common.ancillaries.net.AncillariesDao;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.biometric.walkthrough.BiometricTutorialPresenter;
import com.quanorex.common.boardingpass.logic.BoardingPassPresenter;
import com.quanorex.common.boardingpass.logic.viewmodel.BoardingPassViewModelBuilder;
import com.quanorex.common.boardingpasslist.logic.BoardingPassListPresenter;
import com.quanorex.common.boardingpasslist.logic.viewmodel.BoardingPassListViewModelBuilder;
import com.quanorex.common.debug.logic.DebugInterceptor;
import com.quanorex.common.more.logic.MorePresenter;
import com.quanorex.common.more.logic.viewModels.builders.MoreViewModelBuilder;
import com.quanorex.common.notifications.logic.NotificationsPresenter;
import com.quanorex.common.notifications.logic.NotificationsSettingsPresenter;
import com.quanorex.common.notifications.logic.viewModel.NotificationSettingsViewModelBuilder;
import com.quanorex.common.payment.common.net.PaymentDao;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.search.logic.util.BookingsDatabase;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.daos.BiometricDao;
import com.quanorex.core.daos.CommonsDao;
import com.quanorex.core.daos.EnvironmentDao;
import com.quanorex.core.daos.UserDao;
import com.quanorex.core.daos.UserDaoK;
import com.quanorex.core.di.modules.AppModule;
import com.quanorex.core.di.modules.ServicesModule;
import com.quanorex.core.di.modules.SystemModule;
import com.quanorex.core.di.modules.SystemModule_ProvideContextFactory;
import com.quanorex.core.di.modules.SystemModule_ProvideLocaleFactory;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.EnvironmentManager;
import com.quanorex.core.managers.UserCompleteManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.net.converters.AncillariesSummaryConverter;
import com.quanorex.core.net.converters.AncillaryConverter;
import com.quanorex.core.net.converters.BoardingDocumentConverter;
import com.quanorex.core.net.converters.DocumentRequiredFieldsOptionsConverter;
import com.quanorex.core.net.converters.IssuedItemsConverter;
import com.quanorex.core.net.converters.OrderItemsConverter;
import com.quanorex.core.net.converters.PaymentMethodConverter;
import com.quanorex.core.net.converters.PaymentOrderItemsConverter;
import com.quanorex.core.net.converters.RequiredFieldsConverter;
import com.quanorex.core.net.interceptors.HeadersInterceptor;
import com.quanorex.core.net.interceptors.OauthInterceptor;
import com.quanorex.core.net.services.APIService;
import com.quanorex.core.net.services.BiometricService;
import com.quanorex.core.net.services.CommonsService;
import com.quanorex.core.net.services.EndpointsService;
import com.quanorex.core.net.services.GLPService;
import com.quanorex.core.net.services.OauthService;
import com.quanorex.core.net.services.UserServiceV1;
import com.quanorex.core.net.services.UserServiceV2;
import com.quanorex.core.net.utils.ApiEndpointSelector;
import com.quanorex.core.services.agl.members.AssociateMemberService;
import com.quanorex.core.services.agl.members.MembersServiceV1;
import com.quanorex.core.services.agl.members.MembersServiceV2;
import com.quanorex.core.services.agl.programmes.ProgrammesV2Service;
import com.quanorex.core.services.agl.programmes.ProgrammesV4Service;
import com.quanorex.core.services.ass.services.AncillariesService;
import com.quanorex.core.services.avm.AvailabilityService;
import com.quanorex.core.services.cim.CustomerInteractionManagementService;
import com.quanorex.core.services.cism.SeatMapService;
import com.quanorex.core.services.iberiaPay.IberiaPayService;
import com.quanorex.core.services.loc.LocationService;
import com.quanorex.core.services.loc.LocationServicesCont;
import com.quanorex.core.services.orm.OrderManagementService;
import com.quanorex.core.services.pacc.PassengerAcceptanceService;
import com.quanorex.core.services.ppm.PaymentService;
import com.quanorex.core.services.prlm.acm.AccountService;
import com.quanorex.core.services.prlm.asm.AssociateService;
import com.quanorex.core.services.prlm.ivm.InvitationsService;
import com.quanorex.core.services.prlm.mbm.MemberService;
import com.quanorex.core.services.prlm.pc.CalculatePointsService;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.core.storage.FileStorageService;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CallbackSplitter;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.DimensionUtils;
import com.quanorex.core.utils.DynamicLinkUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.FileUtils;
import com.quanorex.core.utils.FontSizeHelper;
import com.quanorex.core.utils.LocalNotificationsManager;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.core.utils.NewFormValidatorUtils;
import com.quanorex.flightStatus.common.net.service.FlightStatusService;
import com.quanorex.flightStatus.common.net.service.FlightStatusV1Service;
import com.quanorex.flightStatus.common.net.service.VoucherFlexService;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsDao;
import com.quanorex.trips.common.net.TripsFailureInterceptorFactory;
import com.quanorex.trips.common.net.TripsManager;
import com.quanorex.user.common.net.UserFailureInterceptorFactory;
import com.quanorex.user.invitations.daos.InvitationsDao;
import com.quanorex.user.transactions.daos.TransactionsDao;
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;

import java.util.Locale;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The constructor is private, so code outside this class can obtain an instance only by going
 * through builder().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept as a field because the storage, locale, file-storage and file-utility factory methods
   * pass it to the static SystemModule factories on every call; it is final and assigned exactly
   * once, in the constructor.
   */
  private final SystemModule systemModule;

  private Provider<Context> provideContextProvider;

  private Provider<Locale> provideLocaleProvider;

  /**
   * Shared Gson source: StorageService, CallbackSplitter, FileStorageService,
   * UserFailureInterceptorFactory and UserManager all draw their Gson from this provider.
   */
  private Provider<Gson> providesGsonObjectProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpProfilerInterceptor> provideOkHttpProfilerInterceptorProvider;

  private Provider<DebugInterceptor> providerDebugInterceptorProvider;

  private Provider<OauthService> provideOauthServiceProvider;

  private Provider<StorageService> storageServiceProvider;

  private Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  private Provider<HeadersInterceptor> providerHeadersInterceptorProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<CallbackSplitter> callbackSplitterProvider;

  private Provider<OauthInterceptor> oauthInterceptorProvider;

  private Provider<CheckinFailureInterceptors> checkinFailureInterceptorsProvider;

  private Provider<TripsFailureInterceptorFactory> tripsFailureInterceptorFactoryProvider;

  private Provider<BiometricService> providesBiometricsService$iberiaFusion_productionReleaseProvider;

  /**
   * Read by getUserManager; every UserManager receives whatever this provider returns rather than
   * a freshly constructed BiometricDao.
   */
  private Provider<BiometricDao> biometricDaoProvider;

  private Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider;

  private Provider<CheckinDao> checkinDaoProvider;

  private Provider<IssuedItemsConverter> issuedItemsConverterProvider;

  private Provider<AncillaryConverter> ancillaryConverterProvider;

  private Provider<RequiredFieldsConverter> requiredFieldsConverterProvider;

  private Provider<DocumentRequiredFieldsOptionsConverter> documentRequiredFieldsOptionsConverterProvider;

  private Provider<BoardingDocumentConverter> boardingDocumentConverterProvider;

  private Provider<PaymentMethodConverter> paymentMethodConverterProvider;

  private Provider<AncillariesSummaryConverter> ancillariesSummaryConverterProvider;

  private Provider<OrderItemsConverter> orderItemsConverterProvider;

  private Provider<AncillariesService> provideAncillariesService$iberiaFusion_productionReleaseProvider;

  private Provider<LocationService> provideLocationService$iberiaFusion_productionReleaseProvider;

  private Provider<LocationServicesCont> provideLocationServicesCont$iberiaFusion_productionReleaseProvider;

  private Provider<AncillariesDao> ancillariesDaoProvider;

  private Provider<IberiaPayService> provideIberiaPayServiceProvider;

  private Provider<PaymentOrderItemsConverter> paymentOrderItemsConverterProvider;

  private Provider<OrderManagementService> provideOrderingService$iberiaFusion_productionReleaseProvider;

  private Provider<AncillariesManager> ancillariesManagerProvider;

  private Provider<SeatMapService> provideSeatMapService$iberiaFusion_productionReleaseProvider;

  private Provider<CheckinManager> checkinManagerProvider;

  private Provider<UserFailureInterceptorFactory> userFailureInterceptorFactoryProvider;

  private Provider<PassengerRecordService> providePassengerRecordService$iberiaFusion_productionReleaseProvider;

  private Provider<UserServiceV1> providesUserServiceV1$iberiaFusion_productionReleaseProvider;

  private Provider<UserServiceV2> providesUserServiceV2$iberiaFusion_productionReleaseProvider;

  private Provider<GLPService> providesGLPService$iberiaFusion_productionReleaseProvider;

  private Provider<AssociateService> provideGLPAssociateService$iberiaFusion_productionReleaseProvider;

  private Provider<AssociateMemberService> provideGLPAssociateMemberService$iberiaFusion_productionReleaseProvider;

  private Provider<APIService> provideAPIService$iberiaFusion_productionReleaseProvider;

  private Provider<MemberService> provideGLPMemberService$iberiaFusion_productionReleaseProvider;

  private Provider<MembersServiceV1> provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider;

  private Provider<MembersServiceV2> provideAGLMembersServiceV2$iberiaFusion_productionReleaseProvider;

  private Provider<ProgrammesV2Service> provideAGLProgrammesServiceV2$iberiaFusion_productionReleaseProvider;

  private Provider<ProgrammesV4Service> provideAGLProgrammesServiceV4$iberiaFusion_productionReleaseProvider;

  private Provider<InvitationsService> provideInvitationsService$iberiaFusion_productionReleaseProvider;

  private Provider<CalculatePointsService> provideCalculatePointsService$iberiaFusion_productionReleaseProvider;

  private Provider<CustomerInteractionManagementService> provideCustomerInteractionManagementService$iberiaFusion_productionReleaseProvider;

  private Provider<AccountService> provideAccountService$iberiaFusion_productionReleaseProvider;

  private Provider<UserDaoK> userDaoKProvider;

  private Provider<PaymentService> providePaymentService$iberiaFusion_productionReleaseProvider;

  private Provider<InvitationsDao> invitationsDaoProvider;

  private Provider<FlightStatusService> provideFlightStatusService$iberiaFusion_productionReleaseProvider;

  private Provider<VoucherFlexService> provideVoucherFlexService$iberiaFusion_productionReleaseProvider;

  private Provider<FlightStatusV1Service> provideFlightStatusV1Service$iberiaFusion_productionReleaseProvider;

  private Provider<TripsDao> tripsDaoProvider;

  private Provider<TripsState> tripsStateProvider;

  private Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider;

  private Provider<TripsManager> tripsManagerProvider;

  private Provider<FontSizeHelper> fontSizeHelperProvider;

  private Provider<AvailabilityLayoutHelper> availabilityLayoutHelperProvider;

  /**
   * Localization source for MoreViewModelBuilder, MorePresenter, DateUtils,
   * BoardingPassViewModelBuilder and BiometricTutorialPresenter.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  private Provider<CommonsService> provideCommonsService$iberiaFusion_productionReleaseProvider;

  private Provider<BookingDao> bookingDaoProvider;

  /**
   * Read by both getUserCompleteManager and getUserManager, so one UserManager construction calls
   * get() on this provider twice.
   */
  private Provider<CommonsDao> commonsDaoProvider;

  private Provider<RecentSearchesStorageService> recentSearchesStorageServiceProvider;

  /**
   * Read only by getPaymentMethodsManager among the factory methods here.
   */
  private Provider<CommonsManager> commonsManagerProvider;

  private Provider<AirShuttleToCheckinStateBridge> airShuttleToCheckinStateBridgeProvider;

  private Provider<BookingsDatabase> providesBookingsDatabaseProvider;

  private Provider<EndpointsService> providesEndpointsServiceProvider;

  private Provider<AvailabilityService> provideAvailabilityService$iberiaFusion_productionReleaseProvider;

  private Provider<BoardingPassService> provideBoardingPassService$iberiaFusion_productionReleaseProvider;

  private Provider<PassengerAcceptanceService> providePassengerAcceptanceService$iberiaFusion_productionReleaseProvider;

  private Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Feeds MorePresenter directly and every CallbackSplitter, so each UserDao and PaymentDao
   * reaches analytics through its splitter.
   */
  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private Provider<EnvironmentDao> environmentDaoProvider;

  private Provider<EnvironmentManager> environmentManagerProvider;

  private Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

  private Provider<TransactionsDao> transactionsDaoProvider;

  private Provider<UserStorageService> userStorageServiceProvider;

  private Provider<UserDao> userDaoProvider;

  private Provider<UserCompleteManager> userCompleteManagerProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<LocalNotificationsManager> localNotificationsManagerProvider;

  private Provider<DateUtils> dateUtilsProvider;

  /**
   * Consumed by getDynamicLinkUtils, alongside a fresh StorageService and DateUtils.
   */
  private Provider<DiskCacheService> diskCacheServiceProvider;

  private Provider<FileUtils> fileUtilsProvider;

  /**
   * Shared by NotificationsPresenter and UserManager through this provider's get().
   */
  private Provider<CacheService> cacheServiceProvider;

  private Provider<NewFormValidatorUtils> newFormValidatorUtilsProvider;

  private Provider<DimensionUtils> dimensionUtilsProvider;

  private Provider<PaymentDao> paymentDaoProvider;

  private Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  /**
   * systemModule is assigned before initialize runs, so the field is already set if initialize, or
   * anything it triggers, reads it. appModuleParam and servicesModuleParam are not stored;
   * initialize is the only place they are passed.
   */
  private DaggerAppComponent(
      SystemModule systemModuleParam, AppModule appModuleParam,
      ServicesModule servicesModuleParam) {
    this.systemModule = systemModuleParam;
    initialize(systemModuleParam, appModuleParam, servicesModuleParam);

  }

  /**
   * Each call returns a new Builder, so separate calls do not share configuration.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new StorageService on every call from the module's Context and the shared Gson.
   * Callers such as getUserStorageService, getNotificationsSettingsPresenter and
   * getDynamicLinkUtils therefore each hold their own StorageService object.
   */
  private StorageService getStorageService() {
    return new StorageService(SystemModule_ProvideContextFactory.provideContext(systemModule), providesGsonObjectProvider.get());
  }

  /**
   * Wraps a freshly built StorageService, so two calls yield two distinct wrappers over two
   * distinct StorageService objects.
   */
  private UserStorageService getUserStorageService() {
    return new UserStorageService(getStorageService());
  }

  private MoreViewModelBuilder getMoreViewModelBuilder() {
    return new MoreViewModelBuilder(localizationUtilsProvider.get());
  }

  /**
   * Not cached: every call asks SystemModule for the Locale using the module's Context, so each
   * DateUtils gets the value provideLocale returns at the moment it is built.
   */
  private Locale getLocale() {
    return SystemModule_ProvideLocaleFactory.provideLocale(systemModule, SystemModule_ProvideContextFactory.provideContext(systemModule));
  }

  /**
   * New DateUtils per call, each with its own Locale lookup. For example, one
   * getBoardingPassPresenter call performs exactly one Locale lookup through
   * getBoardingPassViewModelBuilder, while one getNotificationsSettingsPresenter call performs one
   * as well, because UserManager's graph contains no DateUtils.
   */
  private DateUtils getDateUtils() {
    return new DateUtils(getLocale(), localizationUtilsProvider.get());
  }

  /**
   * Arguments are positional and must match MorePresenter's constructor order. The DMPEventLogger
   * is created with new here instead of coming from a provider, so each MorePresenter has its own
   * logger. The trips manager and booking-search cache come from providers, and DateUtils is built
   * fresh.
   */
  private MorePresenter getMorePresenter() {
    return new MorePresenter(getMoreViewModelBuilder(), new DMPEventLogger(), iBAnalyticsManagerProvider.get(), localizationUtilsProvider.get(), tripsManagerProvider.get(), getDateUtils(), completeBookingSearchCacheManagerProvider.get());
  }

  /**
   * Pairs the provider-supplied CacheService with a fresh DateUtils.
   */
  private NotificationsPresenter getNotificationsPresenter() {
    return new NotificationsPresenter(cacheServiceProvider.get(), getDateUtils());
  }

  /**
   * A new CallbackSplitter on every call. getUserDao and getPaymentDao each call this, so every
   * UserDao and every PaymentDao gets its own splitter, built from the analytics provider and the
   * shared Gson.
   */
  private CallbackSplitter getCallbackSplitter() {
    return new CallbackSplitter(iBAnalyticsManagerProvider.get(), providesGsonObjectProvider.get());
  }

  /**
   * Seventeen positional arguments: sixteen service instances fetched from providers, followed by
   * a fresh CallbackSplitter. Because the arguments are matched by position, any change to
   * UserDao's constructor parameters must be mirrored here in the same order.
   */
  private UserDao getUserDao() {
    return new UserDao(providesUserServiceV1$iberiaFusion_productionReleaseProvider.get(), providesUserServiceV2$iberiaFusion_productionReleaseProvider.get(), providesGLPService$iberiaFusion_productionReleaseProvider.get(), provideGLPAssociateService$iberiaFusion_productionReleaseProvider.get(), provideGLPAssociateMemberService$iberiaFusion_productionReleaseProvider.get(), provideAPIService$iberiaFusion_productionReleaseProvider.get(), provideGLPMemberService$iberiaFusion_productionReleaseProvider.get(), provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider.get(), provideAGLProgrammesServiceV2$iberiaFusion_productionReleaseProvider.get(), provideAGLProgrammesServiceV4$iberiaFusion_productionReleaseProvider.get(), provideInvitationsService$iberiaFusion_productionReleaseProvider.get(), provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider.get(), provideAGLMembersServiceV2$iberiaFusion_productionReleaseProvider.get(), provideCalculatePointsService$iberiaFusion_productionReleaseProvider.get(), provideCustomerInteractionManagementService$iberiaFusion_productionReleaseProvider.get(), provideAccountService$iberiaFusion_productionReleaseProvider.get(), getCallbackSplitter());
  }

  /**
   * Builds its own UserDao and its own UserStorageService, so these are separate from any UserDao
   * or UserStorageService that a caller such as getUserManager also creates.
   */
  private UserCompleteManager getUserCompleteManager() {
    return new UserCompleteManager(getUserDao(), getUserStorageService(), commonsDaoProvider.get());
  }

  /**
   * Each PaymentDao gets a new CallbackSplitter and a new EncodingUtils; the payment services come
   * from providers.
   */
  private PaymentDao getPaymentDao() {
    return new PaymentDao(getCallbackSplitter(), providePaymentService$iberiaFusion_productionReleaseProvider.get(), provideIberiaPayServiceProvider.get(), new EncodingUtils());
  }

  /**
   * New factory per call, built from the shared Gson.
   */
  private UserFailureInterceptorFactory getUserFailureInterceptorFactory() {
    return new UserFailureInterceptorFactory(providesGsonObjectProvider.get());
  }

  /**
   * Nothing here is reused inside one call. Tracing a single call: getUserDao creates UserDao #1
   * with splitter #1. getUserCompleteManager then creates UserDao #2 with splitter #2, plus
   * StorageService #1. getPaymentDao adds splitter #3, and the final getUserStorageService adds
   * StorageService #2. The result is 2 UserDao, 3 CallbackSplitter, 2 StorageService and 2
   * UserStorageService per UserManager.
   */
  private UserManager getUserManager() {
    return new UserManager(getUserDao(), getUserCompleteManager(), biometricDaoProvider.get(), getPaymentDao(), commonsDaoProvider.get(), invitationsDaoProvider.get(), transactionsDaoProvider.get(), getUserStorageService(), getUserFailureInterceptorFactory(), providesGsonObjectProvider.get(), cacheServiceProvider.get());
  }

  /**
   * Besides its own StorageService, this builds a complete UserManager graph. One call therefore
   * creates three StorageService objects: one passed directly and two inside UserManager.
   */
  private NotificationsSettingsPresenter getNotificationsSettingsPresenter() {
    return new NotificationsSettingsPresenter(getStorageService(), getDateUtils(), getUserManager(), iBSalesforceMarketingProvider.get(), new NotificationSettingsViewModelBuilder());
  }

  /**
   * Combines a new StorageService, a new DateUtils and the provider-supplied DiskCacheService.
   */
  private DynamicLinkUtils getDynamicLinkUtils() {
    return new DynamicLinkUtils(getStorageService(), getDateUtils(), diskCacheServiceProvider.get());
  }

  /**
   * New per call from the shared Gson and the module's Context. The list presenter and the single
   * boarding-pass presenter each receive a different FileStorageService object.
   */
  private FileStorageService getFileStorageService() {
    return new FileStorageService(providesGsonObjectProvider.get(), SystemModule_ProvideContextFactory.provideContext(systemModule));
  }

  /**
   * Its DateUtils, and therefore its Locale, is fixed when this builder is created.
   */
  private BoardingPassListViewModelBuilder getBoardingPassListViewModelBuilder() {
    return new BoardingPassListViewModelBuilder(getDateUtils());
  }

  /**
   * Gets its own FileStorageService and view-model builder. Nothing is shared with a
   * BoardingPassPresenter built through getBoardingPassPresenter.
   */
  private BoardingPassListPresenter getBoardingPassListPresenter() {
    return new BoardingPassListPresenter(getFileStorageService(), getBoardingPassListViewModelBuilder());
  }

  /**
   * Takes localization from the provider, plus a fresh DateUtils and a fresh EncodingUtils; the
   * EncodingUtils is separate from the ones PaymentDao instances create.
   */
  private BoardingPassViewModelBuilder getBoardingPassViewModelBuilder() {
    return new BoardingPassViewModelBuilder(localizationUtilsProvider.get(), getDateUtils(), new EncodingUtils());
  }

  /**
   * Mirrors getBoardingPassListPresenter, but uses the single-pass view-model builder.
   */
  private BoardingPassPresenter getBoardingPassPresenter() {
    return new BoardingPassPresenter(getFileStorageService(), getBoardingPassViewModelBuilder());
  }

  /**
   * Depends only on the localization provider.
   */
  private BiometricTutorialPresenter getBiometricTutorialPresenter() {
    return new BiometricTutorialPresenter(localizationUtilsProvider.get());
  }

  /**
   * Built directly from the module's Context on each call, with no provider involved.
   */
  private FileUtils getFileUtils() {
    return new FileUtils(SystemModule_ProvideContextFactory.provideContext(systemModule));
  }

  /**
   * Calls getUserManager and then getPaymentDao, so the manager holds a PaymentDao separate from
   * the one inside its UserManager. One call creates 2 PaymentDao, 4 CallbackSplitter and 2
   * UserDao in total.
   */
  private PaymentMethodsManager getPaymentMethodsManager() {
    return new PaymentMethodsManager(commonsManagerProvider.get(), getUserManager(), getPaymentDao());
  }
}
