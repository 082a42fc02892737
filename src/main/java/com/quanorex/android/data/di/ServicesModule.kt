/*
 * Supplies the dependency graph with one shared Moshi instance and with Retrofit-backed API
 * interfaces, plus three services built directly without networking. provideMoshi is a singleton,
 * and every network provider receives it through the MoshiBaseWithAllAdapters qualifier, so all of
 * these APIs parse JSON with the same adapter set. Each network provider looks up a base URL by
 * key from ApiEndpointProvider and builds a Retrofit instance with RetrofitHelper. It then calls
 * ServiceStore.getOrElseBuild with a block that creates the interface from that Retrofit. Most
 * providers use the injected OkHttpClient, while the endpoints and seat map providers use other
 * clients.
 */
package com.quanorex.android.data.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.quanorex.android.common.common.accessibility.AccessibilityService
import com.quanorex.android.common.common.geolocation.GeoLocationService
import com.quanorex.android.common.common.helpers.IsoInstantDateTimeAdapter
import com.quanorex.android.common.common.helpers.IsoOffsetDateTimeAdapter
import com.quanorex.android.common.common.helpers.IsoOffsetJodaDateTimeAdapter
import com.quanorex.android.common.common.helpers.JodaDateTimeAdapter
import com.quanorex.android.common.common.helpers.JodaLocalDateAdapter
import com.quanorex.android.common.common.helpers.JodaLocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.LocalDateAdapter
import com.quanorex.android.common.common.helpers.LocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.NullToEmptyStringAdapter
import com.quanorex.android.common.common.helpers.OffsetDateTimeAdapter
import com.quanorex.android.common.common.helpers.OffsetJodaDateTimeAdapter
import com.quanorex.android.common.common.helpers.ShortJodaLocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.ShortLocalDateTimeAdapter
import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.core.di.RetrofitHelper
import com.quanorex.android.data.core.di.SalesforceQualifier
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.android.data.core.helpers.orderItemsAdapter
import com.quanorex.android.data.core.interceptors.HeadersInterceptor
import com.quanorex.android.data.core.utils.OkHttpClientHelper
import com.quanorex.android.data.datasource.customer.model.CheckinStatusCodeApiModel
import com.quanorex.android.data.datasource.customer.model.FlightTypeApiModel
import com.quanorex.android.data.datasource.customer.model.OrderStatusApiModel
import com.quanorex.android.data.dto.home.HomeModulesResponseDTO
import com.quanorex.android.data.services.accessibility.GoogleAccessibilityService
import com.quanorex.android.data.services.analytics.AnalyticsService
import com.quanorex.android.data.services.availability.AvailabilityService
import com.quanorex.android.data.services.availability.RedemptionAvailabilityService
import com.quanorex.android.data.services.baggageTracking.BaggageTrackingService
import com.quanorex.android.data.services.customer.CustomerService
import com.quanorex.android.data.services.customer.HomeService
import com.quanorex.android.data.services.customer.IberiaPassService
import com.quanorex.android.data.services.data.DataService
import com.quanorex.android.data.services.endpoints.EndpointsService
import com.quanorex.android.data.services.geolocation.GoogleLocationService
import com.quanorex.android.data.services.location.LocationService
import com.quanorex.android.data.services.marketing.IBSalesforceMarketingService
import com.quanorex.android.data.services.order.OrderManagementService
import com.quanorex.android.data.services.points.CalculatePointsService
import com.quanorex.android.data.services.seat.SeatMapService
import com.quanorex.android.data.services.security.SecurityService
import com.quanorex.android.data.services.voucher.VoucherOtpService
import com.quanorex.android.domain.common.repository.marketing.MarketingService
import com.quanorex.android.payment_data.di.issuedItemsPaymentMethodAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Holds no fields, so every provider's result depends only on its injected parameters and on what
 * ServiceStore returns.
 */
@Module
class ServicesModule {
	/**
	 * Moshi consults adapters registered with add in the order they were added, ahead of its
	 * built-in adapters, so the null-to-empty-string, date/time, order item and payment method
	 * adapters win for the types they handle. Each of the four enum registrations uses
	 * EnumJsonAdapter with an unknown fallback: a JSON string that matches no constant decodes to
	 * that enum's UNKNOWN value instead of failing the whole response. KotlinJsonAdapterFactory
	 * comes at the end of the add chain and is also passed to addLast, so the reflection-based
	 * adapters are tried only after every specific adapter.
	 */
	@Provides
	@Singleton
	@MoshiBaseWithAllAdapters
	fun provideMoshi(): Moshi = Moshi.Builder()
		.add(NullToEmptyStringAdapter())
		.add(JodaDateTimeAdapter())
		.add(JodaLocalDateAdapter())
		.add(JodaLocalDateTimeAdapter())
		.add(ShortJodaLocalDateTimeAdapter())
		.add(OffsetJodaDateTimeAdapter())
		.add(IsoOffsetJodaDateTimeAdapter())
		.add(LocalDateAdapter())
		.add(LocalDateTimeAdapter())
		.add(ShortLocalDateTimeAdapter())
		.add(OffsetDateTimeAdapter())
		.add(IsoOffsetDateTimeAdapter())
		.add(IsoInstantDateTimeAdapter())
		.add(orderItemsAdapter())
		.add(
			CheckinStatusCodeApiModel::class.java,
			EnumJsonAdapter.create(CheckinStatusCodeApiModel::class.java)
				.withUnknownFallback(CheckinStatusCodeApiModel.UNKNOWN)
		)
		.add(
			FlightTypeApiModel::class.java,
			EnumJsonAdapter.create(FlightTypeApiModel::class.java)
				.withUnknownFallback(FlightTypeApiModel.UNKNOWN)
		)
		.add(
			OrderStatusApiModel::class.java,
			EnumJsonAdapter.create(OrderStatusApiModel::class.java)
				.withUnknownFallback(OrderStatusApiModel.UNKNOWN)
		)
		.add(
			HomeModulesResponseDTO.Module.Code::class.java,
			EnumJsonAdapter.create(HomeModulesResponseDTO.Module.Code::class.java)
				.withUnknownFallback(HomeModulesResponseDTO.Module.Code.UNKNOWN)
		)
		.add(issuedItemsPaymentMethodAdapter())
		.add(KotlinJsonAdapterFactory()).addLast(KotlinJsonAdapterFactory())
		.build()

	/**
	 * Unlike the other network providers, this one does not use the shared OkHttpClient. It builds
	 * its own client from an OkHttpClientHelper builder with the headers interceptor added. Like
	 * the others it has no scope annotation, so Hilt runs it again for each injection.
	 */
	@Provides
	fun provideEndpointsService(
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
		headersInterceptor: HeadersInterceptor,
		httpLoggingInterceptor: HttpLoggingInterceptor,
		chuckerInterceptor: ChuckerInterceptor,
	): EndpointsService {
		// The builder stays unbuilt here so the headers interceptor can still be added. build() is
		// called once, inside the createRetrofit call, and interceptors added to a builder after
		// that point would not reach the client Retrofit holds.
		val httpClient = OkHttpClientHelper.buildHttpClient()
			.addInterceptor(headersInterceptor)
		// The base URL is the formedUrl of the endpoint registered under the api key. This
		// Retrofit instance is created on every call, before ServiceStore is consulted.
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("api").formedUrl,
			httpClient.build(),
			moshi
		)
		// The block only says how to create the interface proxy from this Retrofit; whether it
		// runs or an instance kept by ServiceStore is returned depends on ServiceStore.
		return ServiceStore.getOrElseBuild(EndpointsService::class.java) {
			retrofit.create(EndpointsService::class.java)
		}
	}

	/**
	 * Uses the same pattern as the providers that follow: the shared OkHttpClient, the shared
	 * Moshi, and a base URL taken from one endpoint key, here rdu-loc-rs.
	 */
	@Provides
	fun provideLocationService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): LocationService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("rdu-loc-rs").formedUrl,
			okHttpClient, moshi
		)
		return ServiceStore.getOrElseBuild(LocationService::class.java) {
			retrofit.create(LocationService::class.java)
		}
	}

	/**
	 * The security API is built against the trm-apim-rs endpoint with the default client.
	 */
	@Provides
	fun provideSecurityService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): SecurityService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("trm-apim-rs").formedUrl,
			okHttpClient, moshi
		)
		return ServiceStore.getOrElseBuild(SecurityService::class.java) {
			retrofit.create(SecurityService::class.java)
		}
	}

	/**
	 * Despite the method name, this returns HomeService, built against the cim-home-rs endpoint.
	 */
	@Provides
	fun provideCustomerService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): HomeService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("cim-home-rs").formedUrl,
			okHttpClient, moshi
		)
		return ServiceStore.getOrElseBuild(HomeService::class.java) {
			retrofit.create(HomeService::class.java)
		}
	}

	/**
	 * The base URL comes from the iberia-pass key, so a missing or renamed entry in
	 * ApiEndpointProvider affects only this interface.
	 */
	@Provides
	fun provideIberiaPassService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): IberiaPassService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("iberia-pass").formedUrl,
			okHttpClient, moshi
		)
		return ServiceStore.getOrElseBuild(IberiaPassService::class.java) {
			retrofit.create(IberiaPassService::class.java)
		}
	}

	/**
	 * The order management API reads its base URL from the sse-orm-rs key. Order responses rely on
	 * the order items adapter and the OrderStatusApiModel fallback registered in provideMoshi.
	 */
	@Provides
	fun provideOrderManagementService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): OrderManagementService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("sse-orm-rs").formedUrl,
			okHttpClient, moshi
		)
		return ServiceStore.getOrElseBuild(OrderManagementService::class.java) {
			retrofit.create(OrderManagementService::class.java)
		}
	}

	/**
	 * The voucher OTP API uses the voucher_otp key, which is written with underscores, unlike the
	 * hyphenated keys of most other providers.
	 */
	@Provides
	fun provideVoucherOtpService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): VoucherOtpService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("voucher_otp").formedUrl,
			okHttpClient,
			moshi
		)
		return ServiceStore.getOrElseBuild(VoucherOtpService::class.java) {
			retrofit.create(VoucherOtpService::class.java)
		}
	}

	/**
	 * Points calculation is built against the prlm-pc-rs endpoint with the default client and
	 * Moshi.
	 */
	@Provides
	fun provideCalculatePointsService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): CalculatePointsService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("prlm-pc-rs").formedUrl,
			okHttpClient, moshi
		)
		return ServiceStore.getOrElseBuild(CalculatePointsService::class.java) {
			retrofit.create(CalculatePointsService::class.java)
		}
	}

	/**
	 * Regular availability uses the sse-avm-rs key; redemption availability below is a separate
	 * interface with its own key.
	 */
	@Provides
	fun provideAvailabilityService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): AvailabilityService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("sse-avm-rs").formedUrl,
			okHttpClient, moshi
		)
		return ServiceStore.getOrElseBuild(AvailabilityService::class.java) {
			retrofit.create(AvailabilityService::class.java)
		}
	}

	/**
	 * Shares the client and Moshi with AvailabilityService but reads its base URL from sse-rpa, so
	 * the two can point at different hosts.
	 */
	@Provides
	fun provideRedemptionAvailabilityService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): RedemptionAvailabilityService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("sse-rpa").formedUrl,
			okHttpClient, moshi
		)
		return ServiceStore.getOrElseBuild(RedemptionAvailabilityService::class.java) {
			retrofit.create(RedemptionAvailabilityService::class.java)
		}
	}

	/**
	 * The data API reads its base URL from the framework-services-rs key.
	 */
	@Provides
	fun provideDataService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): DataService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("framework-services-rs").formedUrl,
			okHttpClient, moshi
		)
		return ServiceStore.getOrElseBuild(DataService::class.java) {
			retrofit.create(DataService::class.java)
		}
	}

	/**
	 * Baggage tracking uses the cloud_tracking_baggage key with the shared client.
	 */
	@Provides
	fun provideBaggageTrackingService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): BaggageTrackingService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("cloud_tracking_baggage").formedUrl,
			okHttpClient,
			moshi
		)
		return ServiceStore.getOrElseBuild(BaggageTrackingService::class.java) {
			retrofit.create(BaggageTrackingService::class.java)
		}
	}

	/**
	 * Provides CustomerService from the cim-idc-rs endpoint. It is a separate Retrofit instance
	 * from the HomeService one even though both go through the same client.
	 */
	@Provides
	fun provideCustomerIdentifierService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): CustomerService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("cim-idc-rs").formedUrl,
			okHttpClient,
			moshi
		)
		return ServiceStore.getOrElseBuild(CustomerService::class.java) {
			retrofit.create(CustomerService::class.java)
		}
	}

	/**
	 * No network setup is needed here. The marketing service is constructed directly, so a new
	 * instance is created for each injection because the provider has no scope.
	 */
	@Provides
	fun provideMarketingService(): MarketingService = IBSalesforceMarketingService()

	/**
	 * Receives the application Context, not an Activity one, so the location service holds no
	 * reference tied to a single screen's lifecycle.
	 */
	@Provides
	fun provideGeoLocationService(@ApplicationContext context: Context): GeoLocationService =
		GoogleLocationService(context)

	/**
	 * Like the location provider, this provider passes the application Context and creates a new
	 * instance per injection.
	 */
	@Provides
	fun provideAccessibilityService(@ApplicationContext context: Context): AccessibilityService =
		GoogleAccessibilityService(context)

	/**
	 * Takes the OkHttpClient bound under SalesforceQualifier instead of the default client, so
	 * seat map requests go through whatever that binding configures. The base URL comes from the
	 * sea-cism-rs key.
	 */
	@Provides
	fun provideSeatMapService(
		@SalesforceQualifier salesForceHttpClientBuilder: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): SeatMapService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("sea-cism-rs").formedUrl,
			salesForceHttpClientBuilder,
			moshi
		)
		return ServiceStore.getOrElseBuild(SeatMapService::class.java) {
			retrofit.create(SeatMapService::class.java)
		}
	}

	/**
	 * Analytics requests use the shared client, with the base URL from the eulerian key. As with
	 * every provider here, the Retrofit instance is built before ServiceStore is asked for the
	 * interface.
	 */
	@Provides
	fun provideAnalyticsService(
		okHttpClient: OkHttpClient,
		@MoshiBaseWithAllAdapters moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider,
	): AnalyticsService {
		val retrofit = RetrofitHelper.createRetrofit(
			apiEndpointProvider.getApiEndpointForKey("eulerian").formedUrl,
			okHttpClient,
			moshi
		)
		return ServiceStore.getOrElseBuild(AnalyticsService::class.java) {
			retrofit.create(AnalyticsService::class.java)
		}
	}
}
