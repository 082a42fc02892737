/*
 * Builds the check-in feature's Retrofit service interfaces. Each one is built from the shared
 * OkHttpClient, the feature's qualified Moshi and a base URL looked up by key from
 * ApiEndpointProvider. Every provider resolves its endpoint, creates a Retrofit instance and then
 * asks ServiceStore for the service by its interface class, supplying a lambda that creates the
 * proxy. Moshi is a singleton. The service providers are unscoped, so Dagger calls them on each
 * injection.
 */
package com.quanorex.android.data.checkin.di

import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.checkin.boardingpass.services.BoardingPassService
import com.quanorex.android.data.checkin.checkin.services.CheckinService
import com.quanorex.android.data.checkin.passengeracceptance.services.PassengerAcceptanceService
import com.quanorex.android.data.checkin.waitinglist.service.FlightAvailabilityService
import com.quanorex.android.data.core.di.RetrofitHelper
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.android.data.core.helpers.orderItemsAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
internal class ServicesModule {

    @Provides
    @Singleton
    @MoshiCKI
    fun provideMoshi(moshi: Moshi.Builder): Moshi {
        return moshi
            .add(orderItemsAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }


    @Provides
    fun provideFlightAvailabilityService(
        okHttpClient: OkHttpClient,
        @MoshiCKI moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): FlightAvailabilityService {
        // The key selects which backend this service talks to. formedUrl becomes the Retrofit base
        // URL, and the relative paths in the service interface resolve against it.
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("sse-favl-rs").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(baseUrl, okHttpClient, moshi)
        // Reuse a cached service instance if one was already built
        return ServiceStore.getOrElseBuild(FlightAvailabilityService::class.java) {
            retrofit.create(FlightAvailabilityService::class.java)
        }
    }

    @Provides
    fun provideCheckinService(
        okHttpClient: OkHttpClient,
        @MoshiCKI moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): CheckinService {
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("pac-prm-rs").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(baseUrl, okHttpClient, moshi)
        // The interface class is passed as the lookup key, and the lambda creates the proxy from
        // the Retrofit instance built just above.
        return ServiceStore.getOrElseBuild(CheckinService::class.java) {
            retrofit.create(CheckinService::class.java)
        }
    }

    @Provides
    fun providePassengerAcceptanceService(
        okHttpClient: OkHttpClient,
        @MoshiCKI moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): PassengerAcceptanceService {
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("pac-pacc-rs").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(baseUrl, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(PassengerAcceptanceService::class.java) {
            retrofit.create(PassengerAcceptanceService::class.java)
        }
    }

    @Provides
    fun provideBoardingPassService(
        okHttpClient: OkHttpClient,
        @MoshiCKI moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): BoardingPassService {
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("pac-bpm-rs").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(baseUrl, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(BoardingPassService::class.java) {
            retrofit.create(BoardingPassService::class.java)
        }
    }

}
