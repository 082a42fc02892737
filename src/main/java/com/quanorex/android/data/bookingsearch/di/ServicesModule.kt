/*
 * Supplies the Retrofit services for the price calendar and itinerary availability endpoints. Each
 * provider resolves a base URL by key from ApiEndpointProvider and builds a Retrofit with the
 * given OkHttpClient and Moshi. It then passes ServiceStore.getOrElseBuild the service class
 * together with a lambda that creates that service from the Retrofit.
 */
package com.quanorex.android.data.bookingsearch.di

import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.bookingsearch.services.availability.AvailabilityItineraryService
import com.quanorex.android.data.bookingsearch.services.calendar.PriceCalendarCloudService
import com.quanorex.android.data.core.di.RetrofitHelper
import com.quanorex.android.data.core.di.SalesforceQualifier
import com.quanorex.android.data.core.di.ServiceStore
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class ServicesModule {
	@Provides
	fun providePriceCalendarCloudService(
		@SalesforceQualifier salesForceHttpClientBuilder: OkHttpClient,
		moshi: Moshi,
		apiEndpointProvider: ApiEndpointProvider
	): PriceCalendarCloudService {

		val url = apiEndpointProvider.getApiEndpointForKey("calendar_price").formedUrl

		val retrofit = RetrofitHelper.createRetrofit(url, salesForceHttpClientBuilder, moshi)
		// Keyed by the service class, which is passed both as the lookup key and as the type
		// Retrofit creates.
		return ServiceStore.getOrElseBuild(PriceCalendarCloudService::class.java) { retrofit.create(PriceCalendarCloudService::class.java) }
	}

	@Provides
	fun provideItineraryService(okHttpClient: OkHttpClient, moshi: Moshi, apiEndpointProvider: ApiEndpointProvider): AvailabilityItineraryService {
		val url = apiEndpointProvider.getApiEndpointForKey("sse-avm-rs").formedUrl
		val retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
		return ServiceStore.getOrElseBuild(AvailabilityItineraryService::class.java) { retrofit.create(AvailabilityItineraryService::class.java) }
	}
}
