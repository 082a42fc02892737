/*
 * Builds the Retrofit client interfaces that the app's network code calls, and caches them. Each
 * one points at a base URL looked up by key from ApiEndpointSelector, except one that takes
 * Environment.baseUrl. Every Hilt provider goes through Store.getOrElseBuild, so an interface is
 * built the first time it is injected and the same instance is handed out after that. All services
 * share the injected OkHttpClient and Gson. A base URL is read only when a service is built, so
 * release must run after endpoints change: it reloads the selector, then empties the cache so
 * later injections rebuild against the reloaded URLs.
 */
package com.quanorex.core.di.modules

import android.content.Context

import com.google.gson.Gson
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector
import com.quanorex.checkin.net.services.BoardingPassService
import com.quanorex.checkin.net.services.PassengerRecordService
import com.quanorex.core.net.services.APIService
import com.quanorex.core.net.services.BiometricService
import com.quanorex.core.net.services.CommonsService
import com.quanorex.core.net.services.CustomerSecurityService
import com.quanorex.core.net.services.GLPService
import com.quanorex.core.net.services.UserServiceV1
import com.quanorex.core.net.services.UserServiceV1WithSalesforce
import com.quanorex.core.net.services.UserServiceV2
import com.quanorex.core.net.services.UserServiceV2WithSalesforce
import com.quanorex.core.net.services.UserServiceV3
import com.quanorex.core.net.services.UserServiceV3WithoutLanguage
import com.quanorex.core.services.agl.members.AssociateMemberService
import com.quanorex.core.services.agl.members.MembersServiceV1
import com.quanorex.core.services.agl.members.MembersServiceV2
import com.quanorex.core.services.agl.programmes.ProgrammesV1Service
import com.quanorex.core.services.agl.programmes.ProgrammesV2Service
import com.quanorex.core.services.agl.programmes.ProgrammesV4Service
import com.quanorex.core.services.avm.AvailabilityService
import com.quanorex.core.services.cim.CustomerInteractionManagementService
import com.quanorex.core.services.ass.services.AncillariesService
import com.quanorex.core.services.cism.SeatMapService
import com.quanorex.core.services.loc.LocationService
import com.quanorex.core.services.loc.LocationServicesCont
import com.quanorex.core.services.orm.OrderManagementService
import com.quanorex.core.services.pacc.PassengerAcceptanceService
import com.quanorex.core.services.ppm.PaymentService
import com.quanorex.core.services.prlm.acm.AccountService
import com.quanorex.core.services.prlm.asm.AssociateService
import com.quanorex.core.services.prlm.ivm.InvitationsService
import com.quanorex.core.services.prlm.mbm.MemberServiceV2
import com.quanorex.core.services.prlm.pc.CalculatePointsService
import com.quanorex.core.services.pzmm.mbm.ZeroMemberService
import com.quanorex.core.services.pzmm.mbm.ZeroMemberServiceWithoutSF
import com.quanorex.flightStatus.common.net.service.FlightStatusService
import com.quanorex.flightStatus.common.net.service.FlightStatusV1Service
import com.quanorex.flightStatus.common.net.service.VoucherFlexService

import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import java.lang.reflect.Type

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The module is installed in the singleton component, so the ApiEndpointSelector, OkHttpClient and
 * Gson passed to every provider are resolved from the application-wide graph. The providers carry
 * no scope annotation, which is why Store does the reuse rather than Dagger.
 */
@InstallIn(SingletonComponent::class)
@Module
class ServicesModule {

    /**
     * Companion members are callable without an instance of the module, so code that is not itself
     * injected can reset the service cache.
     */
    companion object {
        // Reloads the endpoint configuration and drops every cached service so they get rebuilt
        fun release(context: Context) {
            // release runs outside constructor injection, so it reaches the ApiEndpointSelector
            // through a Hilt entry point on the application's singleton component. The context
            // must belong to an application whose component Hilt generated. Endpoints are reloaded
            // before the cache is cleared. In the opposite order, another thread could rebuild a
            // service between the two steps and keep it cached with an outdated URL.
            EntryPointAccessors.fromApplication(
                context,
                ServicesModuleCompanionEntryPoint::class.java
            ).apiEndpointSelector().reloadEndpoints()
            // This locks on Store, the same monitor that @Synchronized on getOrElseBuild uses, so
            // a clear cannot land in the middle of a lookup and build. Instances that callers
            // already hold keep their old base URL; only later injections receive rebuilt
            // services.
            synchronized(Store) { Store.services.clear() }
        }

        /**
         * Hilt generates an accessor for this interface on the singleton component, which lets
         * release fetch a binding without a constructor parameter.
         */
        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface ServicesModuleCompanionEntryPoint {
            /**
             * This resolves the selector binding from the same singleton component that supplies
             * the providers' apiEndpointSelector parameter.
             */
            fun apiEndpointSelector(): ApiEndpointSelector
        }
    }

    // Caches one built service instance per service type
    object Store {
        /**
         * Keys are the interface classes that the providers pass in. One map holds every service
         * type, so values are typed Any?. A key mapped to null counts as absent in getOrElseBuild.
         * Two interfaces on the same endpoint key, such as UserServiceV2 and
         * UserServiceV2WithSalesforce, still get separate entries, because the key is the
         * interface and not the URL.
         */
        val services = mutableMapOf<Type, Any?>()

        /**
         * T is erased at runtime, so the cast below is unchecked and cannot catch a mismatched
         * entry. It stays correct only while each caller pairs a type key with a builder that
         * creates that same type, as every provider in this module does.
         */
        @Suppress("UNCHECKED_CAST")
        @Synchronized
        fun <T> getOrElseBuild(type: Type, builder: () -> T): T {
            // A missing key and a stored null both give null here, and both lead to a build.
            val service = services[type] as? T
            return if (service == null) {
                // The builder runs while the Store lock is held. If two threads inject the same
                // service for the first time, it is built once: the second thread waits, then
                // finds the cached instance. If the builder throws, for example because Retrofit
                // rejects a base URL, nothing is stored and the next request tries the build
                // again.
                val newService = builder()
                // For example, the first request for PaymentService finds no entry, builds a
                // client for the "pmt-ppm-rs" endpoint and stores it here. Every later request
                // returns that instance until release clears the map.
                services[type] = newService
                newService
            } else {
                // On a cache hit the builder lambda is never invoked. Its endpoint lookup is
                // skipped too, so a changed URL goes unseen until the cache is cleared.
                service
            }
        }
    }

    /**
     * Dagger calls this provider on each injection of UserServiceV1 because it has no scope; Store
     * makes those calls return one shared instance.
     */
    @Provides
    internal fun providesUserServiceV1(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): UserServiceV1 = Store.getOrElseBuild(UserServiceV1::class.java) {
        // Retrofit's baseUrl throws IllegalArgumentException when the URL does not end in "/", so
        // each formedUrl must be in that form. This is the only point where the URL is read from
        // the selector.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("cust-cust-rs-v1").formedUrl)
            .client(okHttpClient)
            .build()
            .create(UserServiceV1::class.java)
    }

    /**
     * CustomerSecurityService is the only service here built on the "cust-sal" endpoint key.
     */
    @Provides
    internal fun providesCustomerSecurityService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): CustomerSecurityService = Store.getOrElseBuild(CustomerSecurityService::class.java) {
        // Each build wraps the shared Gson in a new GsonConverterFactory, so request and response
        // bodies of all services use the same Gson configuration.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("cust-sal").formedUrl)
            .client(okHttpClient)
            .build()
            .create(CustomerSecurityService::class.java)
    }

    /**
     * UserServiceV2 and UserServiceV2WithSalesforce both resolve "cust-cust-rs-v2". They are
     * cached under different keys, so each is built on its own first request.
     */
    @Provides
    internal fun providesUserServiceV2(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): UserServiceV2 = Store.getOrElseBuild(UserServiceV2::class.java) {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("cust-cust-rs-v2").formedUrl)
            .client(okHttpClient)
            .build()
            .create(UserServiceV2::class.java)
    }


    /**
     * This reads the same "cust-cust-rs-v2" key as UserServiceV2; only the Retrofit interface
     * handed to create differs.
     */
    @Provides
    internal fun providesUserServiceV2WithSalesforce(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): UserServiceV2WithSalesforce = Store.getOrElseBuild(UserServiceV2WithSalesforce::class.java) {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("cust-cust-rs-v2").formedUrl)
            .client(okHttpClient)
            .build()
            .create(UserServiceV2WithSalesforce::class.java)
    }


    /**
     * The "cust-cust-rs-v3" key is shared with UserServiceV3WithoutLanguage below, while the two
     * instances are cached separately.
     */
    @Provides
    internal fun providesUserServiceV3(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): UserServiceV3 = Store.getOrElseBuild(UserServiceV3::class.java) {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("cust-cust-rs-v3").formedUrl)
            .client(okHttpClient)
            .build()
            .create(UserServiceV3::class.java)
    }

    /**
     * This is built on the same "cust-cust-rs-v3" endpoint as UserServiceV3, so after a release
     * both pick up the reloaded URL on their next build.
     */
    @Provides
    internal fun providesUserServiceV3WithoutLanguage(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): UserServiceV3WithoutLanguage = Store.getOrElseBuild(UserServiceV3WithoutLanguage::class.java) {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("cust-cust-rs-v3").formedUrl)
            .client(okHttpClient)
            .build()
            .create(UserServiceV3WithoutLanguage::class.java)
    }

    /**
     * This shares the "cust-cust-rs-v1" key with UserServiceV1 but has its own cache entry and
     * Retrofit instance.
     */
    @Provides
    internal fun providesUserServiceV1WithSalesforce(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): UserServiceV1WithSalesforce = Store.getOrElseBuild(UserServiceV1WithSalesforce::class.java) {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("cust-cust-rs-v1").formedUrl)
            .client(okHttpClient)
            .build()
            .create(UserServiceV1WithSalesforce::class.java)
    }

    /**
     * This provider still receives the selector like the others, but its URL comes from elsewhere.
     */
    @Provides
    internal fun providesGLPService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): GLPService = Store.getOrElseBuild(GLPService::class.java) {
        // The base URL is taken from Environment.baseUrl when the service is built, not from an
        // endpoint key. A selector reload changes it only if Environment.baseUrl itself changes by
        // the time the service is rebuilt.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(Environment.baseUrl)
            .client(okHttpClient)
            .build()
            .create(GLPService::class.java)
    }


    /**
     * BiometricService resolves the "cust-bio-rs" key; Dagger binds it by return type, so the
     * provider's function name has no effect on injection.
     */
    @Provides
    internal fun providesBiometricsService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): BiometricService = Store.getOrElseBuild(BiometricService::class.java) {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("cust-bio-rs").formedUrl)
            .client(okHttpClient)
            .build()
            .create(BiometricService::class.java)
    }

    /**
     * The service is rebuilt against "framework-services-rs" whenever release has cleared the
     * cache.
     */
    @Provides
    internal fun provideCommonsService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): CommonsService = Store.getOrElseBuild(CommonsService::class.java) {
        // From here on, the converter is added after baseUrl and client. Retrofit.Builder applies
        // its settings only in build(), so the order of these calls does not change the resulting
        // client.
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("framework-services-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(CommonsService::class.java)
    }

    /**
     * APIService is reached through the "trm-apim-rs" endpoint key.
     */
    @Provides
    internal fun provideAPIService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): APIService = Store.getOrElseBuild(APIService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("trm-apim-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(APIService::class.java)
    }

    /**
     * LocationService and LocationServicesCont below use two distinct keys, "rdu-loc-rs" and
     * "rdu-loc-rs-cont", so the selector can place them on different hosts.
     */
    @Provides
    internal fun provideLocationService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): LocationService = Store.getOrElseBuild(LocationService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("rdu-loc-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(LocationService::class.java)
    }

    /**
     * The "-cont" key is looked up separately from "rdu-loc-rs", so a missing or malformed entry
     * affects only this service's build.
     */
    @Provides
    internal fun provideLocationServicesCont(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): LocationServicesCont = Store.getOrElseBuild(LocationServicesCont::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("rdu-loc-rs-cont").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(LocationServicesCont::class.java)
    }

    /**
     * Dagger matches this provider by its return type, OrderManagementService; the name
     * provideOrderingService plays no part in the binding.
     */
    @Provides
    internal fun provideOrderingService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): OrderManagementService = Store.getOrElseBuild(OrderManagementService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("sse-orm-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(OrderManagementService::class.java)
    }

    /**
     * AvailabilityService reads the "sse-avm-rs" key at build time.
     */
    @Provides
    internal fun provideAvailabilityService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): AvailabilityService = Store.getOrElseBuild(AvailabilityService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("sse-avm-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AvailabilityService::class.java)
    }

    /**
     * PaymentService reads the "pmt-ppm-rs" key; this is the service traced in the example inside
     * Store.
     */
    @Provides
    internal fun providePaymentService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): PaymentService = Store.getOrElseBuild(PaymentService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("pmt-ppm-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(PaymentService::class.java)
    }

    /**
     * CalculatePointsService uses the "prlm-pc-rs" key.
     */
    @Provides
    internal fun provideCalculatePointsService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): CalculatePointsService = Store.getOrElseBuild(CalculatePointsService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("prlm-pc-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(CalculatePointsService::class.java)
    }

    /**
     * PassengerRecordService, BoardingPassService and PassengerAcceptanceService use three
     * separate "pac-" keys: "pac-prm-rs", "pac-bpm-rs" and "pac-pacc-rs".
     */
    @Provides
    internal fun providePassengerRecordService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): PassengerRecordService = Store.getOrElseBuild(PassengerRecordService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("pac-prm-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(PassengerRecordService::class.java)
    }

    /**
     * The boarding pass client is cached under its own interface class, independent of the other
     * "pac-" services.
     */
    @Provides
    internal fun provideBoardingPassService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): BoardingPassService = Store.getOrElseBuild(BoardingPassService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("pac-bpm-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(BoardingPassService::class.java)
    }

    /**
     * PassengerAcceptanceService is built on "pac-pacc-rs".
     */
    @Provides
    internal fun providePassengerAcceptanceService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): PassengerAcceptanceService = Store.getOrElseBuild(PassengerAcceptanceService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("pac-pacc-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(PassengerAcceptanceService::class.java)
    }

    /**
     * CustomerInteractionManagementService uses the "cim-idc-rs" key.
     */
    @Provides
    internal fun provideCustomerInteractionManagementService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): CustomerInteractionManagementService = Store.getOrElseBuild(CustomerInteractionManagementService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("cim-idc-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(CustomerInteractionManagementService::class.java)
    }

    /**
     * AncillariesService uses the "ass-fass-rs" key.
     */
    @Provides
    internal fun provideAncillariesService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): AncillariesService = Store.getOrElseBuild(AncillariesService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("ass-fass-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AncillariesService::class.java)
    }

    /**
     * SeatMapService uses the "sea-cism-rs" key.
     */
    @Provides
    internal fun provideSeatMapService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): SeatMapService = Store.getOrElseBuild(SeatMapService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("sea-cism-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(SeatMapService::class.java)
    }

    /**
     * FlightStatusService uses "flight-stats", while FlightStatusV1Service below uses a different
     * key, "sse-favl-rs". The two can therefore resolve to unrelated hosts.
     */
    @Provides
    internal fun provideFlightStatusService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): FlightStatusService = Store.getOrElseBuild(FlightStatusService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("flight-stats").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(FlightStatusService::class.java)
    }

    /**
     * This is built on "sse-favl-rs" and cached apart from FlightStatusService.
     */
    @Provides
    internal fun provideFlightStatusV1Service(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): FlightStatusV1Service = Store.getOrElseBuild(FlightStatusV1Service::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("sse-favl-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(FlightStatusV1Service::class.java)
    }

    /**
     * MemberServiceV2 is a different interface from MembersServiceV2 further down, with a
     * different endpoint key: "prlm-mbm-rs-v2" here, "agl-members-v2" there. The two never share a
     * cache entry.
     */
    @Provides
    internal fun provideGLPMemberServiceV2(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): MemberServiceV2 = Store.getOrElseBuild(MemberServiceV2::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("prlm-mbm-rs-v2").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(MemberServiceV2::class.java)
    }

    /**
     * ZeroMemberService and ZeroMemberServiceWithoutSF both resolve "pzmm-mbm-v1" and differ only
     * in the interface passed to create.
     */
    @Provides
    internal fun provideZeroMemberService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): ZeroMemberService = Store.getOrElseBuild(ZeroMemberService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("pzmm-mbm-v1").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ZeroMemberService::class.java)
    }

    /**
     * This has its own cache entry even though its base URL always comes from the same key as
     * ZeroMemberService.
     */
    @Provides
    internal fun provideZeroMemberServiceWithoutSF(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): ZeroMemberServiceWithoutSF = Store.getOrElseBuild(ZeroMemberServiceWithoutSF::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("pzmm-mbm-v1").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ZeroMemberServiceWithoutSF::class.java)
    }

    /**
     * AssociateService uses the "prlm-asm" key.
     */
    @Provides
    internal fun provideGLPAssociateService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): AssociateService = Store.getOrElseBuild(AssociateService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("prlm-asm").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AssociateService::class.java)
    }

    /**
     * AssociateMemberService reads "agl-members-v1", the same key as MembersServiceV1, so a reload
     * of that one key moves both services once they are rebuilt.
     */
    @Provides
    internal fun provideGLPAssociateMemberService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): AssociateMemberService = Store.getOrElseBuild(AssociateMemberService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("agl-members-v1").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AssociateMemberService::class.java)
    }

    /**
     * VoucherFlexService uses the "orm-ors-rs" key, which is not the "sse-orm-rs" key of
     * OrderManagementService.
     */
    @Provides
    internal fun provideVoucherFlexService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): VoucherFlexService = Store.getOrElseBuild(VoucherFlexService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("orm-ors-rs").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(VoucherFlexService::class.java)
    }

    /**
     * AccountService uses the "prlm-acm" key.
     */
    @Provides
    internal fun provideAccountService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): AccountService = Store.getOrElseBuild(AccountService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("prlm-acm").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AccountService::class.java)
    }

    /**
     * ProgrammesV1Service, ProgrammesV2Service and ProgrammesV4Service each have their own key,
     * "agl-programmes-v1", "-v2" and "-v4", and their own cache entry.
     */
    @Provides
    internal fun provideAGLProgrammesServiceV1(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): ProgrammesV1Service = Store.getOrElseBuild(ProgrammesV1Service::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("agl-programmes-v1").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ProgrammesV1Service::class.java)
    }

    /**
     * The v2 programmes client is built only when first injected, or again after a release.
     */
    @Provides
    internal fun provideAGLProgrammesServiceV2(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): ProgrammesV2Service = Store.getOrElseBuild(ProgrammesV2Service::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("agl-programmes-v2").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ProgrammesV2Service::class.java)
    }

    /**
     * The v4 programmes client follows the same build-once pattern on the "agl-programmes-v4" key.
     */
    @Provides
    internal fun provideAGLProgrammesServiceV4(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): ProgrammesV4Service = Store.getOrElseBuild(ProgrammesV4Service::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("agl-programmes-v4").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ProgrammesV4Service::class.java)
    }

    /**
     * InvitationsService uses the "prlm-ivm" key.
     */
    @Provides
    internal fun provideInvitationsService(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): InvitationsService = Store.getOrElseBuild(InvitationsService::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("prlm-ivm").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(InvitationsService::class.java)
    }

    /**
     * MembersServiceV1 shares the "agl-members-v1" key with AssociateMemberService but is cached
     * under its own interface class.
     */
    @Provides
    internal fun provideAGLMembersServiceV1(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): MembersServiceV1 = Store.getOrElseBuild(MembersServiceV1::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("agl-members-v1").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(MembersServiceV1::class.java)
    }

    /**
     * MembersServiceV2 resolves "agl-members-v2"; like every provider in this module, it returns
     * the cached instance until release empties Store.
     */
    @Provides
    internal fun provideAGLMembersServiceV2(
        apiEndpointSelector: ApiEndpointSelector,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): MembersServiceV2 = Store.getOrElseBuild(MembersServiceV2::class.java) {
        Retrofit.Builder()
            .baseUrl(apiEndpointSelector.getApiEndpointForKey("agl-members-v2").formedUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(MembersServiceV2::class.java)
    }

}
