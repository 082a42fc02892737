/*
 * Wires the app-wide dependency graph: each field is a javax.inject Provider, and initialize fills
 * them all in one pass from a SystemModule, an AppModule and a ServicesModule. Leaf providers come
 * first (date converters, context, the shared Gson), then storage, analytics, the endpoint
 * selector, interceptors and the HTTP client, then the ServicesModule services, the DAOs built on
 * those services, and last the managers and state objects that combine DAOs. Providers wrapped in
 * DoubleCheck.provider build their object on the first get() and hand back that same object
 * afterwards, while a bare factory provider builds a new one on each get(). Each factory keeps the
 * provider references it is given when it is created, so the assignment order matters: a field
 * read before it is assigned would be handed over as null.
 */
package com.quanorex.core.di.components;

import android.content.Context;
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge;
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge_Factory;
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge_Factory;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper_Factory;
import com.quanorex.booking.common.net.BookingDao;
import com.quanorex.booking.common.net.BookingDao_Factory;
import com.quanorex.booking.search.logic.utils.RecentSearchesStorageService_Factory;
import com.quanorex.checkin.common.logic.utils.AirShuttleToCheckinStateBridge;
import com.quanorex.checkin.common.logic.utils.AirShuttleToCheckinStateBridge_Factory;
import com.quanorex.checkin.net.CheckinDao;
import com.quanorex.checkin.net.CheckinDao_Factory;
import com.quanorex.checkin.net.CheckinFailureInterceptors;
import com.quanorex.checkin.net.CheckinFailureInterceptors_Factory;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.net.CheckinManager_Factory;
import com.quanorex.checkin.net.services.BoardingPassService;
import com.quanorex.common.ancillaries.net.AncillariesDao;
import com.quanorex.common.ancillaries.net.AncillariesDao_Factory;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.ancillaries.net.AncillariesManager_Factory;
import com.quanorex.common.payment.common.net.PaymentDao;
import com.quanorex.common.payment.common.net.PaymentDao_Factory;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.common.net.PaymentMethodsManager_Factory;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager_Factory;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManager_Factory;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.analytics.IBSalesforceMarketing_Factory;
import com.quanorex.core.daos.BiometricDao;
import com.quanorex.core.daos.BiometricDao_Factory;
import com.quanorex.core.daos.CommonsDao;
import com.quanorex.core.daos.CommonsDao_Factory;
import com.quanorex.core.daos.EnvironmentDao;
import com.quanorex.core.daos.EnvironmentDao_Factory;
import com.quanorex.core.daos.UserDaoK_Factory;
import com.quanorex.core.daos.UserDao_Factory;
import com.quanorex.core.di.modules.AppModule;
import com.quanorex.core.di.modules.AppModule_CacheServiceFactory;
import com.quanorex.core.di.modules.AppModule_ProvideHttpClientFactory;
import com.quanorex.core.di.modules.AppModule_ProvideHttpLoggingInterceptorFactory;
import com.quanorex.core.di.modules.AppModule_ProvideIberiaPayServiceFactory;
import com.quanorex.core.di.modules.AppModule_ProvideOauthServiceFactory;
import com.quanorex.core.di.modules.AppModule_ProvideOkHttpProfilerInterceptorFactory;
import com.quanorex.core.di.modules.AppModule_ProviderDebugInterceptorFactory;
import com.quanorex.core.di.modules.AppModule_ProviderHeadersInterceptorFactory;
import com.quanorex.core.di.modules.AppModule_ProvidesBookingsDatabaseFactory;
import com.quanorex.core.di.modules.AppModule_ProvidesGsonObjectFactory;
import com.quanorex.core.di.modules.ServicesModule;
import com.quanorex.core.di.modules.ServicesModule_ProvideAGLMembersServiceV1$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideAGLMembersServiceV2$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideAGLProgrammesServiceV2$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideAGLProgrammesServiceV4$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideAPIService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideAccountService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideAncillariesService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideAvailabilityService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideBoardingPassService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideCalculatePointsService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideCommonsService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideCustomerInteractionManagementService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideFlightStatusService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideFlightStatusV1Service$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideGLPAssociateMemberService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideGLPAssociateService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideGLPMemberService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideInvitationsService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideLocationService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideLocationServicesCont$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideOrderingService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvidePassengerAcceptanceService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvidePassengerRecordService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvidePaymentService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideSeatMapService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvideVoucherFlexService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvidesBiometricsService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvidesEndpointsServiceFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvidesGLPService$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvidesUserServiceV1$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.ServicesModule_ProvidesUserServiceV2$iberiaFusion_productionReleaseFactory;
import com.quanorex.core.di.modules.SystemModule;
import com.quanorex.core.di.modules.SystemModule_ProvideContextFactory;
import com.quanorex.core.di.modules.SystemModule_ProvideLocaleFactory;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.CommonsManager_Factory;
import com.quanorex.core.managers.EnvironmentManager;
import com.quanorex.core.managers.EnvironmentManager_Factory;
import com.quanorex.core.managers.UserCompleteManager_Factory;
import com.quanorex.core.managers.UserManager_Factory;
import com.quanorex.core.net.converters.AncillariesSummaryConverter;
import com.quanorex.core.net.converters.AncillariesSummaryConverter_Factory;
import com.quanorex.core.net.converters.AncillaryConverter;
import com.quanorex.core.net.converters.AncillaryConverter_Factory;
import com.quanorex.core.net.converters.AvailableDiscountConverter_Factory;
import com.quanorex.core.net.converters.BoardingDocumentConverter;
import com.quanorex.core.net.converters.BoardingDocumentConverter_Factory;
import com.quanorex.core.net.converters.DateTimeConverter_Factory;
import com.quanorex.core.net.converters.DocumentRequiredFieldsOptionsConverter;
import com.quanorex.core.net.converters.DocumentRequiredFieldsOptionsConverter_Factory;
import com.quanorex.core.net.converters.FlightStatusConverter_Factory;
import com.quanorex.core.net.converters.IssuePaymentMethodConverter_Factory;
import com.quanorex.core.net.converters.IssuedItemsConverter;
import com.quanorex.core.net.converters.IssuedItemsConverter_Factory;
import com.quanorex.core.net.converters.LocalDateConverter_Factory;
import com.quanorex.core.net.converters.OrderItemsConverter;
import com.quanorex.core.net.converters.OrderItemsConverter_Factory;
import com.quanorex.core.net.converters.PaymentMethodConverter;
import com.quanorex.core.net.converters.PaymentMethodConverter_Factory;
import com.quanorex.core.net.converters.PaymentOrderItemsConverter;
import com.quanorex.core.net.converters.PaymentOrderItemsConverter_Factory;
import com.quanorex.core.net.converters.RequiredFieldsConverter_Factory;
import com.quanorex.core.net.converters.SuccessfullyDeletedAncillaryModelConverter_Factory;
import com.quanorex.core.net.interceptors.OauthInterceptor;
import com.quanorex.core.net.interceptors.OauthInterceptor_Factory;
import com.quanorex.core.net.services.APIService;
import com.quanorex.core.net.services.CommonsService;
import com.quanorex.core.net.utils.ApiEndpointSelector;
import com.quanorex.core.net.utils.ApiEndpointSelector_Factory;
import com.quanorex.core.services.agl.members.AssociateMemberService;
import com.quanorex.core.services.agl.members.MembersServiceV1;
import com.quanorex.core.services.agl.members.MembersServiceV2;
import com.quanorex.core.services.agl.programmes.ProgrammesV2Service;
import com.quanorex.core.services.agl.programmes.ProgrammesV4Service;
import com.quanorex.core.services.ass.services.AncillariesService;
import com.quanorex.core.services.avm.AvailabilityService;
import com.quanorex.core.services.cim.CustomerInteractionManagementService;
import com.quanorex.core.services.prlm.acm.AccountService;
import com.quanorex.core.services.prlm.asm.AssociateService;
import com.quanorex.core.services.prlm.pc.CalculatePointsService;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.core.storage.DiskCacheService_Factory;
import com.quanorex.core.storage.StorageService_Factory;
import com.quanorex.core.storage.UserStorageService_Factory;
import com.quanorex.core.utils.CallbackSplitter;
import com.quanorex.core.utils.CallbackSplitter_Factory;
import com.quanorex.core.utils.CurrencyUtils_Factory;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.DateUtils_Factory;
import com.quanorex.core.utils.DeviceDetails_Factory;
import com.quanorex.core.utils.DimensionUtils;
import com.quanorex.core.utils.DimensionUtils_Factory;
import com.quanorex.core.utils.EncodingUtils_Factory;
import com.quanorex.core.utils.FileUtils;
import com.quanorex.core.utils.FileUtils_Factory;
import com.quanorex.core.utils.FontSizeHelper;
import com.quanorex.core.utils.FontSizeHelper_Factory;
import com.quanorex.core.utils.LocalNotificationsManager;
import com.quanorex.core.utils.LocalNotificationsManager_Factory;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.core.utils.LocalizationUtils_Factory;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.core.utils.NetworkUtils_Factory;
import com.quanorex.core.utils.NewFormValidatorUtils;
import com.quanorex.core.utils.NewFormValidatorUtils_Factory;
import com.quanorex.flightStatus.common.net.service.FlightStatusService;
import com.quanorex.flightStatus.common.net.service.FlightStatusV1Service;
import com.quanorex.trips.common.logic.TripsState_Factory;
import com.quanorex.trips.common.net.TripsDao_Factory;
import com.quanorex.trips.common.net.TripsFailureInterceptorFactory_Factory;
import com.quanorex.trips.common.net.TripsManager_Factory;
import com.quanorex.user.common.net.UserFailureInterceptorFactory_Factory;
import com.quanorex.user.invitations.daos.InvitationsDao;
import com.quanorex.user.invitations.daos.InvitationsDao_Factory;
import com.quanorex.user.transactions.daos.TransactionsDao_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so every get() calls into SystemModule again. It feeds the cache
   * service, localization, storage, locale, analytics, file, layout, network, notification,
   * disk-cache and bookings-database providers.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached converter handed to the shared Gson provider; it gets its own DateTimeConverter factory
   * rather than sharing one with the other converters.
   */
  private Provider<AncillaryConverter> ancillaryConverterProvider;

  private Provider<AncillariesSummaryConverter> ancillariesSummaryConverterProvider;

  /**
   * Left uncached, so each get() builds a new PaymentMethodConverter; in this wiring only the
   * cached Gson provider reads it, and only while Gson is first built.
   */
  private Provider<PaymentMethodConverter> paymentMethodConverterProvider;

  /**
   * Also uncached and, like the payment method converter, read only by the Gson provider.
   */
  private Provider<BoardingDocumentConverter> boardingDocumentConverterProvider;

  private Provider<DocumentRequiredFieldsOptionsConverter>
      documentRequiredFieldsOptionsConverterProvider;

  private Provider<OrderItemsConverter> orderItemsConverterProvider;

  private Provider<IssuedItemsConverter> issuedItemsConverterProvider;

  private Provider<PaymentOrderItemsConverter> paymentOrderItemsConverterProvider;

  /**
   * Cached and built from the context and Gson; the one instance is shared by CommonsManager,
   * UserManager and CheckinManager.
   */
  private Provider<CacheService> cacheServiceProvider;

  /**
   * Cached, so every CallbackSplitter built below wraps this same analytics manager even though
   * the splitter provider itself is uncached.
   */
  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

  /**
   * Cached; DateUtils and NewFormValidatorUtils take this single instance.
   */
  private Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Uncached: each get() builds a DateUtils from the locale and localization providers.
   */
  private Provider<DateUtils> dateUtilsProvider;

  /**
   * Uncached, built from analytics and Gson, and passed to every DAO factory here except
   * TransactionsDao, so each DAO that is built gets its own splitter.
   */
  private Provider<CallbackSplitter> callbackSplitterProvider;

  /**
   * Cached and built from the storage service; every ServicesModule service factory except the
   * endpoints service takes it, as do the AppModule pay service and EnvironmentManager.
   */
  private Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  /**
   * Cached; depends on the OAuth service, which is built from the other four interceptors but not
   * from this one, so these two providers do not loop back into each other.
   */
  private Provider<OauthInterceptor> oauthInterceptorProvider;

  /**
   * Uncached: each get() runs AppModule's client method again with the five interceptor providers.
   * Since the 31 ServicesModule services are cached, that method runs once per service the first
   * time each is requested, up to 31 times in all.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * Uncached; UserManager, PaymentMethodsManager, TripsManager, AncillariesManager and
   * CheckinManager each get a new PaymentDao when they are built.
   */
  private Provider<PaymentDao> paymentDaoProvider;

  /**
   * Uncached; TripsManager is the only consumer in this wiring.
   */
  private Provider<BookingDao> bookingDaoProvider;

  private Provider<AvailabilityService> provideAvailabilityService$iberiaFusion_productionReleaseProvider;

  private Provider<CommonsService> provideCommonsService$iberiaFusion_productionReleaseProvider;

  private Provider<APIService> provideAPIService$iberiaFusion_productionReleaseProvider;

  /**
   * Uncached and used only by CommonsDao.
   */
  private Provider<FileUtils> fileUtilsProvider;

  /**
   * Cached and shared by CommonsManager, UserCompleteManager and UserManager, which therefore see
   * the same DAO object.
   */
  private Provider<CommonsDao> commonsDaoProvider;

  /**
   * Cached; PaymentMethodsManager, TripsManager and CheckinManager read this single instance.
   */
  private Provider<CommonsManager> commonsManagerProvider;

  private Provider<CheckinManager> checkinManagerProvider;

  /**
   * Built without dependencies and cached, so all readers share one bridge object.
   */
  private Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Uncached; TripsManager and CheckinManager are cached, so each of them ends up holding its own
   * PaymentMethodsManager.
   */
  private Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  /**
   * Cached; built from user storage, the AGL members V1 service and a splitter.
   */
  private Provider<InvitationsDao> invitationsDaoProvider;

  /**
   * Cached; built on the context and the cached bookings database.
   */
  private Provider<CompleteBookingSearchCacheManager>
      completeBookingSearchCacheManagerProvider;

  /**
   * The ServicesModule providers declared from here down to the account service are all cached and
   * all handed to both UserDao and UserDaoK.
   */
  private Provider<AssociateService> provideGLPAssociateService$iberiaFusion_productionReleaseProvider;

  private Provider<AssociateMemberService>
      provideGLPAssociateMemberService$iberiaFusion_productionReleaseProvider;

  private Provider<MembersServiceV1>
      provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider;

  private Provider<ProgrammesV2Service>
      provideAGLProgrammesServiceV2$iberiaFusion_productionReleaseProvider;

  private Provider<ProgrammesV4Service>
      provideAGLProgrammesServiceV4$iberiaFusion_productionReleaseProvider;

  private Provider<MembersServiceV2>
      provideAGLMembersServiceV2$iberiaFusion_productionReleaseProvider;

  private Provider<CalculatePointsService>
      provideCalculatePointsService$iberiaFusion_productionReleaseProvider;

  private Provider<CustomerInteractionManagementService>
      provideCustomerInteractionManagementService$iberiaFusion_productionReleaseProvider;

  private Provider<AccountService> provideAccountService$iberiaFusion_productionReleaseProvider;

  /**
   * Cached; UserManager and CheckinManager share this one BiometricDao.
   */
  private Provider<BiometricDao> biometricDaoProvider;

  /**
   * Cached, built from the context and Gson.
   */
  private Provider<DiskCacheService> diskCacheServiceProvider;

  private Provider<EnvironmentDao> environmentDaoProvider;

  /**
   * Cached; combines the environment DAO, the storage service and the endpoint selector.
   */
  private Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Cached and built from Gson alone; CheckinManager is its consumer here.
   */
  private Provider<CheckinFailureInterceptors> checkinFailureInterceptorsProvider;

  /**
   * Cached; built on five cached services plus a splitter and a new EncodingUtils.
   */
  private Provider<CheckinDao> checkinDaoProvider;

  /**
   * Uncached, as is the font size helper below; the cached layout helper reads each once when it
   * is first built.
   */
  private Provider<DimensionUtils> dimensionUtilsProvider;

  private Provider<FontSizeHelper> fontSizeHelperProvider;

  private Provider<AvailabilityLayoutHelper> availabilityLayoutHelperProvider;

  private Provider<AncillariesService> provideAncillariesService$iberiaFusion_productionReleaseProvider;

  /**
   * Uncached; AncillariesManager and CheckinManager each get their own AncillariesDao.
   */
  private Provider<AncillariesDao> ancillariesDaoProvider;

  private Provider<AncillariesManager> ancillariesManagerProvider;

  /**
   * Cached and built on the shared localization utils.
   */
  private Provider<NewFormValidatorUtils> newFormValidatorUtilsProvider;

  private Provider<BoardingPassService> provideBoardingPassService$iberiaFusion_productionReleaseProvider;

  private Provider<AirShuttleToCheckinStateBridge> airShuttleToCheckinStateBridgeProvider;

  private Provider<LocalNotificationsManager> localNotificationsManagerProvider;

  private Provider<FlightStatusService>
      provideFlightStatusService$iberiaFusion_productionReleaseProvider;

  private Provider<FlightStatusV1Service>
      provideFlightStatusV1Service$iberiaFusion_productionReleaseProvider;

  /**
   * Raw Provider fields, here and below, carry no element type, so the compiler does not check
   * what they produce when they are passed to a factory.
   */
  @SuppressWarnings("rawtypes") private Provider requiredFieldsConverterProvider;

  /**
   * The shared Gson: cached, and passed to the storage, cache, interceptor, every service, most
   * managers and the failure-interceptor factories.
   */
  @SuppressWarnings("rawtypes") private Provider providesGsonObjectProvider;

  /**
   * Uncached: each get() builds a storage service from the context and Gson.
   */
  @SuppressWarnings("rawtypes") private Provider storageServiceProvider;

  /**
   * Uncached and built on the uncached storage provider, so each get() also builds a new storage
   * service beneath it.
   */
  @SuppressWarnings("rawtypes") private Provider userStorageServiceProvider;

  @SuppressWarnings("rawtypes") private Provider provideLocaleProvider;

  /**
   * Cached; built with a new DeviceDetails from its own factory.
   */
  @SuppressWarnings("rawtypes") private Provider providerHeadersInterceptorProvider;

  @SuppressWarnings("rawtypes") private Provider provideHttpLoggingInterceptorProvider;

  @SuppressWarnings("rawtypes") private Provider provideOkHttpProfilerInterceptorProvider;

  @SuppressWarnings("rawtypes") private Provider providerDebugInterceptorProvider;

  /**
   * Cached; built from Gson and the logging, profiler, header and debug interceptors.
   */
  @SuppressWarnings("rawtypes") private Provider provideOauthServiceProvider;

  /**
   * Ordering, passenger record and seat map services are cached and reused by the trips, booking
   * and checkin DAOs.
   */
  @SuppressWarnings("rawtypes") private Provider provideOrderingService$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider providePassengerRecordService$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider provideSeatMapService$iberiaFusion_productionReleaseProvider;

  /**
   * Cached; built on a splitter and the ordering, passenger record and seat map services.
   */
  @SuppressWarnings("rawtypes") private Provider tripsDaoProvider;

  @SuppressWarnings("rawtypes") private Provider providePaymentService$iberiaFusion_productionReleaseProvider;

  /**
   * Cached; unlike the ServicesModule services it takes neither the shared HTTP client nor the
   * header interceptor, only Gson, the endpoint selector and the logging, profiler and debug
   * interceptors.
   */
  @SuppressWarnings("rawtypes") private Provider provideIberiaPayServiceProvider;

  @SuppressWarnings("rawtypes") private Provider provideLocationService$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider provideLocationServicesCont$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider providesUserServiceV1$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider providesUserServiceV2$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider providesGLPService$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider provideGLPMemberService$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider provideInvitationsService$iberiaFusion_productionReleaseProvider;

  /**
   * Uncached: each get() builds a UserDao from 17 providers.
   */
  @SuppressWarnings("rawtypes") private Provider userDaoProvider;

  @SuppressWarnings("rawtypes") private Provider userCompleteManagerProvider;

  @SuppressWarnings("rawtypes") private Provider providesBiometricsService$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider transactionsDaoProvider;

  @SuppressWarnings("rawtypes") private Provider userFailureInterceptorFactoryProvider;

  /**
   * Uncached; PaymentMethodsManager, TripsState and one other cached consumer each build their own
   * UserManager.
   */
  @SuppressWarnings("rawtypes") private Provider userManagerProvider;

  @SuppressWarnings("rawtypes") private Provider tripsFailureInterceptorFactoryProvider;

  @SuppressWarnings("rawtypes") private Provider tripsManagerProvider;

  /**
   * Cached; built from the context and Gson.
   */
  @SuppressWarnings("rawtypes") private Provider providesBookingsDatabaseProvider;

  /**
   * Uncached and built from the same 17 providers, in the same order, as the UserDao provider.
   */
  @SuppressWarnings("rawtypes") private Provider userDaoKProvider;

  /**
   * Cached; takes the HTTP client and Gson but not the endpoint selector.
   */
  @SuppressWarnings("rawtypes") private Provider providesEndpointsServiceProvider;

  @SuppressWarnings("rawtypes") private Provider provideVoucherFlexService$iberiaFusion_productionReleaseProvider;

  @SuppressWarnings("rawtypes") private Provider recentSearchesStorageServiceProvider;

  @SuppressWarnings("rawtypes") private Provider providePassengerAcceptanceService$iberiaFusion_productionReleaseProvider;

  /**
   * Cached and built from the uncached UserManager provider, so it takes one UserManager when
   * first built.
   */
  @SuppressWarnings("rawtypes") private Provider tripsStateProvider;

  @SuppressWarnings("rawtypes") private Provider tripsToAirShuttleStateBridgeProvider;

  /**
   * Assigns every provider field in dependency order; it only stores factories and builds no
   * objects itself, since get() is not called here. Each module parameter is captured by the
   * factories that take it, so the same module instances serve every later get().
   */
  private void initialize(final SystemModule systemModuleParam,
      final AppModule appModuleParam, final ServicesModule servicesModuleParam) {
    // Each DateTimeConverter_Factory.create() call makes a separate factory; across the converters
    // and Gson there are six such calls, so no DateTimeConverter object is shared.
    this.ancillaryConverterProvider = DoubleCheck.provider(AncillaryConverter_Factory.create(DateTimeConverter_Factory.create()));
    this.ancillariesSummaryConverterProvider = DoubleCheck.provider(AncillariesSummaryConverter_Factory.create(DateTimeConverter_Factory.create()));
    // LocalDateConverter_Factory.create() is likewise called three times, once here, once for the
    // document-options converter and once for Gson.
    this.paymentMethodConverterProvider = PaymentMethodConverter_Factory.create(LocalDateConverter_Factory.create());
    this.boardingDocumentConverterProvider = BoardingDocumentConverter_Factory.create(DateTimeConverter_Factory.create());
    this.requiredFieldsConverterProvider = DoubleCheck.provider(RequiredFieldsConverter_Factory.create());
    this.documentRequiredFieldsOptionsConverterProvider = DoubleCheck.provider(DocumentRequiredFieldsOptionsConverter_Factory.create(LocalDateConverter_Factory.create()));
    this.orderItemsConverterProvider = DoubleCheck.provider(OrderItemsConverter_Factory.create(DateTimeConverter_Factory.create()));
    this.issuedItemsConverterProvider = DoubleCheck.provider(IssuedItemsConverter_Factory.create(DateTimeConverter_Factory.create()));
    this.paymentOrderItemsConverterProvider = DoubleCheck.provider(PaymentOrderItemsConverter_Factory.create());
    // Must follow all the converter assignments above it, because it reads seven of those fields;
    // if it came earlier it would be given nulls. Plain factories for the remaining converters are
    // created inline.
    this.providesGsonObjectProvider = DoubleCheck.provider(AppModule_ProvidesGsonObjectFactory.create(appModuleParam, ancillaryConverterProvider, ancillariesSummaryConverterProvider, DateTimeConverter_Factory.create(), LocalDateConverter_Factory.create(), SuccessfullyDeletedAncillaryModelConverter_Factory.create(), paymentMethodConverterProvider, boardingDocumentConverterProvider, AvailableDiscountConverter_Factory.create(), IssuePaymentMethodConverter_Factory.create(), requiredFieldsConverterProvider, documentRequiredFieldsOptionsConverterProvider, orderItemsConverterProvider, FlightStatusConverter_Factory.create(), issuedItemsConverterProvider, issuedItemsConverterProvider, paymentOrderItemsConverterProvider));
    // Assigned only now because nothing above needs the context, but every assignment below that
    // reads it must stay after this one.
    this.provideContextProvider = SystemModule_ProvideContextFactory.create(systemModuleParam);
    // Cached: the module's cache method runs once, on the first get(), with the context and the
    // already cached Gson.
    this.cacheServiceProvider = DoubleCheck.provider(AppModule_CacheServiceFactory.create(appModuleParam, provideContextProvider, providesGsonObjectProvider));
    this.localizationUtilsProvider = DoubleCheck.provider(LocalizationUtils_Factory.create(provideContextProvider));
    // The storage service must be assigned before user storage, the endpoint selector and the
    // managers that read it below.
    this.storageServiceProvider = StorageService_Factory.create(provideContextProvider, providesGsonObjectProvider);
    this.userStorageServiceProvider = UserStorageService_Factory.create(storageServiceProvider);
    // Locale comes from SystemModule using the context and is not cached, so each DateUtils build
    // asks the module again.
    this.provideLocaleProvider = SystemModule_ProvideLocaleFactory.create(systemModuleParam, provideContextProvider);
    this.dateUtilsProvider = DateUtils_Factory.create(provideLocaleProvider, localizationUtilsProvider);
    // Analytics must exist before the splitter, since the splitter factory captures this field.
    this.iBAnalyticsManagerProvider = DoubleCheck.provider(IBAnalyticsManager_Factory.create(provideContextProvider, userStorageServiceProvider, dateUtilsProvider));
    this.callbackSplitterProvider = CallbackSplitter_Factory.create(iBAnalyticsManagerProvider, providesGsonObjectProvider);
    // The selector has to be assigned before the 31 service factories and the pay service below,
    // which all capture it.
    this.apiEndpointSelectorProvider = DoubleCheck.provider(ApiEndpointSelector_Factory.create(storageServiceProvider));
    // The four AppModule interceptors are cached, so the OAuth service and the HTTP client share
    // the same interceptor objects.
    this.providerHeadersInterceptorProvider = DoubleCheck.provider(AppModule_ProviderHeadersInterceptorFactory.create(appModuleParam, DeviceDetails_Factory.create()));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(AppModule_ProvideHttpLoggingInterceptorFactory.create(appModuleParam));
    this.provideOkHttpProfilerInterceptorProvider = DoubleCheck.provider(AppModule_ProvideOkHttpProfilerInterceptorFactory.create(appModuleParam));
    this.providerDebugInterceptorProvider = DoubleCheck.provider(AppModule_ProviderDebugInterceptorFactory.create(appModuleParam));
    // Built before the OAuth interceptor, which depends on it, and without the OAuth interceptor
    // itself.
    this.provideOauthServiceProvider = DoubleCheck.provider(AppModule_ProvideOauthServiceFactory.create(appModuleParam, providesGsonObjectProvider, provideHttpLoggingInterceptorProvider, provideOkHttpProfilerInterceptorProvider, providerHeadersInterceptorProvider, providerDebugInterceptorProvider));
    // Takes a new EncodingUtils factory; EncodingUtils_Factory.create() is also called separately
    // for the payment and checkin DAOs, three calls in all.
    this.oauthInterceptorProvider = DoubleCheck.provider(OauthInterceptor_Factory.create(provideOauthServiceProvider, EncodingUtils_Factory.create(), userStorageServiceProvider, callbackSplitterProvider, providesGsonObjectProvider));
    // All five interceptors must be assigned before this line; the client provider itself is left
    // uncached.
    this.provideHttpClientProvider = AppModule_ProvideHttpClientFactory.create(appModuleParam, providerHeadersInterceptorProvider, oauthInterceptorProvider, provideOkHttpProfilerInterceptorProvider, provideHttpLoggingInterceptorProvider, providerDebugInterceptorProvider);
    // Every ServicesModule service follows the same shape: the module, the endpoint selector, the
    // uncached client and Gson, wrapped in DoubleCheck so each service is built once.
    this.provideOrderingService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideOrderingService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.providePassengerRecordService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvidePassengerRecordService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideSeatMapService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideSeatMapService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    // Needs the three services assigned just above; moving it higher would hand it null service
    // providers.
    this.tripsDaoProvider = DoubleCheck.provider(TripsDao_Factory.create(callbackSplitterProvider, provideOrderingService$iberiaFusion_productionReleaseProvider, providePassengerRecordService$iberiaFusion_productionReleaseProvider, provideSeatMapService$iberiaFusion_productionReleaseProvider));
    this.providePaymentService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvidePaymentService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    // Assigned ahead of the payment DAO, which takes both this pay service and the payment service
    // above.
    this.provideIberiaPayServiceProvider = DoubleCheck.provider(AppModule_ProvideIberiaPayServiceFactory.create(appModuleParam, providesGsonObjectProvider, apiEndpointSelectorProvider, provideHttpLoggingInterceptorProvider, provideOkHttpProfilerInterceptorProvider, providerDebugInterceptorProvider));
    // PaymentDao is left uncached; it is assigned here so the user, trips, ancillaries and checkin
    // managers further down can capture it.
    this.paymentDaoProvider = PaymentDao_Factory.create(callbackSplitterProvider, providePaymentService$iberiaFusion_productionReleaseProvider, provideIberiaPayServiceProvider, EncodingUtils_Factory.create());
    this.provideAvailabilityService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideAvailabilityService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    // BookingDao takes the availability, ordering and seat map services plus the passenger record
    // service, in a different order from the trips DAO.
    this.bookingDaoProvider = BookingDao_Factory.create(provideAvailabilityService$iberiaFusion_productionReleaseProvider, provideOrderingService$iberiaFusion_productionReleaseProvider, callbackSplitterProvider, provideSeatMapService$iberiaFusion_productionReleaseProvider, providePassengerRecordService$iberiaFusion_productionReleaseProvider);
    this.provideCommonsService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideCommonsService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideLocationService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideLocationService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideLocationServicesCont$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideLocationServicesCont$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideAPIService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideAPIService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.fileUtilsProvider = FileUtils_Factory.create(provideContextProvider);
    // CommonsDao needs the commons, both location and API services, the splitter and file utils,
    // all assigned just before it.
    this.commonsDaoProvider = DoubleCheck.provider(CommonsDao_Factory.create(provideCommonsService$iberiaFusion_productionReleaseProvider, provideLocationService$iberiaFusion_productionReleaseProvider, provideLocationServicesCont$iberiaFusion_productionReleaseProvider, provideAPIService$iberiaFusion_productionReleaseProvider, callbackSplitterProvider, fileUtilsProvider));
    // Cached; it is assigned before the payment methods, trips and checkin managers, which read
    // it.
    this.commonsManagerProvider = DoubleCheck.provider(CommonsManager_Factory.create(providesGsonObjectProvider, commonsDaoProvider, cacheServiceProvider, storageServiceProvider));
    // The user and loyalty services up to the account service are all assigned before UserDao,
    // whose factory takes them.
    this.providesUserServiceV1$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvidesUserServiceV1$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.providesUserServiceV2$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvidesUserServiceV2$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.providesGLPService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvidesGLPService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideGLPAssociateService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideGLPAssociateService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideGLPAssociateMemberService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideGLPAssociateMemberService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideGLPMemberService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideGLPMemberService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideAGLMembersServiceV1$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideAGLProgrammesServiceV2$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideAGLProgrammesServiceV2$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideAGLProgrammesServiceV4$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideAGLProgrammesServiceV4$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideInvitationsService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideInvitationsService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideAGLMembersServiceV2$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideAGLMembersServiceV2$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideCalculatePointsService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideCalculatePointsService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideCustomerInteractionManagementService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideCustomerInteractionManagementService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideAccountService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideAccountService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    // The AGL members V1 service is passed twice: the factory takes it for two separate parameters.
    this.userDaoProvider = UserDao_Factory.create(providesUserServiceV1$iberiaFusion_productionReleaseProvider, providesUserServiceV2$iberiaFusion_productionReleaseProvider, providesGLPService$iberiaFusion_productionReleaseProvider, provideGLPAssociateService$iberiaFusion_productionReleaseProvider, provideGLPAssociateMemberService$iberiaFusion_productionReleaseProvider, provideAPIService$iberiaFusion_productionReleaseProvider, provideGLPMemberService$iberiaFusion_productionReleaseProvider, provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider, provideAGLProgrammesServiceV2$iberiaFusion_productionReleaseProvider, provideAGLProgrammesServiceV4$iberiaFusion_productionReleaseProvider, provideInvitationsService$iberiaFusion_productionReleaseProvider, provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider, provideAGLMembersServiceV2$iberiaFusion_productionReleaseProvider, provideCalculatePointsService$iberiaFusion_productionReleaseProvider, provideCustomerInteractionManagementService$iberiaFusion_productionReleaseProvider, provideAccountService$iberiaFusion_productionReleaseProvider, callbackSplitterProvider);
    // Uncached; each get() builds a UserCompleteManager from a new UserDao, a new user storage
    // service and the shared CommonsDao.
    this.userCompleteManagerProvider = UserCompleteManager_Factory.create(userDaoProvider, userStorageServiceProvider, commonsDaoProvider);
    this.providesBiometricsService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvidesBiometricsService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    // Biometrics DAO must precede UserManager and CheckinManager, which both capture it.
    this.biometricDaoProvider = DoubleCheck.provider(BiometricDao_Factory.create(providesBiometricsService$iberiaFusion_productionReleaseProvider, callbackSplitterProvider));
    this.invitationsDaoProvider = DoubleCheck.provider(InvitationsDao_Factory.create(userStorageServiceProvider, provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider, callbackSplitterProvider));
    // TransactionsDao is the one DAO here built without a splitter: it takes only user storage and
    // the AGL members V2 service.
    this.transactionsDaoProvider = DoubleCheck.provider(TransactionsDao_Factory.create(userStorageServiceProvider, provideAGLMembersServiceV2$iberiaFusion_productionReleaseProvider));
    this.userFailureInterceptorFactoryProvider = UserFailureInterceptorFactory_Factory.create(providesGsonObjectProvider);
    // UserManager reads 11 providers, all assigned above, and stays uncached, so each consumer
    // builds its own UserManager and, beneath it, a new UserDao and UserCompleteManager.
    this.userManagerProvider = UserManager_Factory.create(userDaoProvider, userCompleteManagerProvider, biometricDaoProvider, paymentDaoProvider, commonsDaoProvider, invitationsDaoProvider, transactionsDaoProvider, userStorageServiceProvider, userFailureInterceptorFactoryProvider, providesGsonObjectProvider, cacheServiceProvider);
    // Depends on UserManager, so it must come after that assignment.
    this.paymentMethodsManagerProvider = PaymentMethodsManager_Factory.create(commonsManagerProvider, userManagerProvider, paymentDaoProvider);
    this.tripsFailureInterceptorFactoryProvider = TripsFailureInterceptorFactory_Factory.create(providesGsonObjectProvider);
    // Cached; reading it builds one PaymentMethodsManager, which in turn builds one UserManager.
    this.tripsManagerProvider = DoubleCheck.provider(TripsManager_Factory.create(tripsDaoProvider, paymentDaoProvider, bookingDaoProvider, paymentMethodsManagerProvider, tripsFailureInterceptorFactoryProvider, providesGsonObjectProvider, commonsManagerProvider));
    this.providesBookingsDatabaseProvider = DoubleCheck.provider(AppModule_ProvidesBookingsDatabaseFactory.create(appModuleParam, provideContextProvider, providesGsonObjectProvider));
    // The bookings database is cached, so this manager and any other reader share one database
    // object.
    this.completeBookingSearchCacheManagerProvider = DoubleCheck.provider(CompleteBookingSearchCacheManager_Factory.create(provideContextProvider, providesBookingsDatabaseProvider));
    // Same 17 arguments as UserDao, including the AGL members V1 provider in two positions.
    this.userDaoKProvider = UserDaoK_Factory.create(providesUserServiceV1$iberiaFusion_productionReleaseProvider, providesUserServiceV2$iberiaFusion_productionReleaseProvider, providesGLPService$iberiaFusion_productionReleaseProvider, provideGLPAssociateService$iberiaFusion_productionReleaseProvider, provideGLPAssociateMemberService$iberiaFusion_productionReleaseProvider, provideAPIService$iberiaFusion_productionReleaseProvider, provideGLPMemberService$iberiaFusion_productionReleaseProvider, provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider, provideAGLProgrammesServiceV2$iberiaFusion_productionReleaseProvider, provideAGLProgrammesServiceV4$iberiaFusion_productionReleaseProvider, provideInvitationsService$iberiaFusion_productionReleaseProvider, provideAGLMembersServiceV1$iberiaFusion_productionReleaseProvider, provideAGLMembersServiceV2$iberiaFusion_productionReleaseProvider, provideCalculatePointsService$iberiaFusion_productionReleaseProvider, provideCustomerInteractionManagementService$iberiaFusion_productionReleaseProvider, provideAccountService$iberiaFusion_productionReleaseProvider, callbackSplitterProvider);
    // Cached, built from seven providers; its first get() builds one new UserManager and one new
    // UserDaoK through the uncached providers.
    this.iBSalesforceMarketingProvider = DoubleCheck.provider(IBSalesforceMarketing_Factory.create(userStorageServiceProvider, storageServiceProvider, dateUtilsProvider, completeBookingSearchCacheManagerProvider, userManagerProvider, userDaoKProvider, localizationUtilsProvider));
    this.diskCacheServiceProvider = DoubleCheck.provider(DiskCacheService_Factory.create(provideContextProvider, providesGsonObjectProvider));
    // Built without the endpoint selector, unlike the other ServicesModule services.
    this.providesEndpointsServiceProvider = DoubleCheck.provider(ServicesModule_ProvidesEndpointsServiceFactory.create(servicesModuleParam, provideHttpClientProvider, providesGsonObjectProvider));
    this.environmentDaoProvider = DoubleCheck.provider(EnvironmentDao_Factory.create(providesEndpointsServiceProvider, callbackSplitterProvider));
    // EnvironmentManager needs the environment DAO, the storage service and the selector, all
    // assigned above it.
    this.environmentManagerProvider = DoubleCheck.provider(EnvironmentManager_Factory.create(environmentDaoProvider, storageServiceProvider, apiEndpointSelectorProvider));
    this.provideVoucherFlexService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideVoucherFlexService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.checkinFailureInterceptorsProvider = DoubleCheck.provider(CheckinFailureInterceptors_Factory.create(providesGsonObjectProvider));
    this.recentSearchesStorageServiceProvider = DoubleCheck.provider(RecentSearchesStorageService_Factory.create(storageServiceProvider));
    this.dimensionUtilsProvider = DimensionUtils_Factory.create(provideContextProvider);
    this.fontSizeHelperProvider = FontSizeHelper_Factory.create(provideContextProvider);
    // Cached; built from the context, the uncached dimension and font helpers and a new
    // CurrencyUtils factory.
    this.availabilityLayoutHelperProvider = DoubleCheck.provider(AvailabilityLayoutHelper_Factory.create(provideContextProvider, dimensionUtilsProvider, CurrencyUtils_Factory.create(), fontSizeHelperProvider));
    this.provideAncillariesService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideAncillariesService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.ancillariesDaoProvider = AncillariesDao_Factory.create(callbackSplitterProvider, provideAncillariesService$iberiaFusion_productionReleaseProvider);
    this.networkUtilsProvider = DoubleCheck.provider(NetworkUtils_Factory.create(provideContextProvider, providesGsonObjectProvider));
    // Network utils must be assigned before this manager captures the field.
    this.ancillariesManagerProvider = DoubleCheck.provider(AncillariesManager_Factory.create(ancillariesDaoProvider, paymentDaoProvider, networkUtilsProvider, providesGsonObjectProvider));
    this.newFormValidatorUtilsProvider = DoubleCheck.provider(NewFormValidatorUtils_Factory.create(localizationUtilsProvider));
    this.provideBoardingPassService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideBoardingPassService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.providePassengerAcceptanceService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvidePassengerAcceptanceService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    // CheckinDao reuses the cached passenger record, payment and seat map services that the trips
    // and booking DAOs also hold.
    this.checkinDaoProvider = DoubleCheck.provider(CheckinDao_Factory.create(provideBoardingPassService$iberiaFusion_productionReleaseProvider, providePassengerAcceptanceService$iberiaFusion_productionReleaseProvider, providePassengerRecordService$iberiaFusion_productionReleaseProvider, providePaymentService$iberiaFusion_productionReleaseProvider, provideSeatMapService$iberiaFusion_productionReleaseProvider, callbackSplitterProvider, EncodingUtils_Factory.create()));
    // CheckinManager reads 11 providers, so it sits near the end, after every one of them is
    // assigned.
    this.checkinManagerProvider = DoubleCheck.provider(CheckinManager_Factory.create(checkinDaoProvider, ancillariesDaoProvider, paymentMethodsManagerProvider, paymentDaoProvider, checkinFailureInterceptorsProvider, commonsManagerProvider, providesGsonObjectProvider, cacheServiceProvider, userStorageServiceProvider, userDaoProvider, biometricDaoProvider));
    // Both state bridges have no dependencies; DoubleCheck keeps one instance of each.
    this.airShuttleToCheckinStateBridgeProvider = DoubleCheck.provider(AirShuttleToCheckinStateBridge_Factory.create());
    this.checkinToAirShuttleStateBridgeProvider = DoubleCheck.provider(CheckinToAirShuttleStateBridge_Factory.create());
    // Cached, so the UserManager it is built with is the one it holds for as long as this provider
    // is used.
    this.tripsStateProvider = DoubleCheck.provider(TripsState_Factory.create(userManagerProvider));
    this.localNotificationsManagerProvider = DoubleCheck.provider(LocalNotificationsManager_Factory.create(provideContextProvider));
    this.tripsToAirShuttleStateBridgeProvider = DoubleCheck.provider(TripsToAirShuttleStateBridge_Factory.create());
    // The two flight status services follow the standard service shape and are cached.
    this.provideFlightStatusService$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideFlightStatusService$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
    this.provideFlightStatusV1Service$iberiaFusion_productionReleaseProvider = DoubleCheck.provider(ServicesModule_ProvideFlightStatusV1Service$iberiaFusion_productionReleaseFactory.create(servicesModuleParam, apiEndpointSelectorProvider, provideHttpClientProvider, providesGsonObjectProvider));
  }
}
