/*
 * Provides Retrofit service interfaces, each pointed at a base URL looked up by endpoint key. One
 * qualified Moshi is built once and passed to every Retrofit. Each provider then builds a Retrofit
 * from that Moshi, the shared OkHttpClient and its URL, and hands ServiceStore a lambda that
 * creates the interface from it.
 */
package com.quanorex.android.data.mmb.di

import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.core.di.RetrofitHelper
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.android.data.core.helpers.orderItemsAdapter
import com.quanorex.android.data.mmb.flightchange.service.FlightChangeAvailabilityService
import com.quanorex.android.data.mmb.flightchange.service.FlightChangeOrderService
import com.quanorex.android.data.mmb.invoice.service.InvoiceService
import com.quanorex.android.data.mmb.viplounges.service.VipLoungesService
import com.quanorex.android.data.mmb.voluntaryrefund.service.VoluntaryRefundService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class ServiceModule {

    /**
     * Singleton and qualified, so this Moshi stays distinct from any unqualified Moshi in the
     * graph; the incoming builder comes from another binding.
     */
    @MoshiMMB
    @Provides
    @Singleton
    fun provideMoshi(moshi: Moshi.Builder): Moshi = moshi
        .add(orderItemsAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Unscoped, so Dagger runs this each time the service is requested, and the endpoint lookup
     * and Retrofit building repeat per injection.
     */
    @Provides
    fun provideVoluntaryRefundManagementService(
        okHttpClient: OkHttpClient,
        @MoshiMMB moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): VoluntaryRefundService {
        // Same key as the flight change order service below, so both services share one base URL.
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("sse-orm-rs").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(
            baseUrl,
            okHttpClient,
            moshi
        )

        // The returned instance comes from ServiceStore, given the interface class and a lambda
        // that is the only use of the Retrofit built above.
        return ServiceStore.getOrElseBuild(VoluntaryRefundService::class.java) {
            retrofit.create(VoluntaryRefundService::class.java)
        }
    }

    @Provides
    fun provideInvoiceService(
        okHttpClient: OkHttpClient,
        @MoshiMMB moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): InvoiceService {
        // Invoices use their own endpoint key; otherwise this matches the refund provider.
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("invoice-ivm").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(
            baseUrl,
            okHttpClient,
            moshi
        )

        return ServiceStore.getOrElseBuild(InvoiceService::class.java) {
            retrofit.create(InvoiceService::class.java)
        }
    }

    @Provides
    fun provideFlightChangeManagementService(
        okHttpClient: OkHttpClient,
        @MoshiMMB moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): FlightChangeOrderService {
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("sse-orm-rs").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(
            baseUrl,
            okHttpClient,
            moshi
        )

        return ServiceStore.getOrElseBuild(FlightChangeOrderService::class.java) {
            retrofit.create(FlightChangeOrderService::class.java)
        }
    }

    @Provides
    fun provideFlightChangeAvailabilityService(
        okHttpClient: OkHttpClient,
        @MoshiMMB moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): FlightChangeAvailabilityService {
        // Availability uses its own endpoint key, unlike the order service.
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("sse-avm-rs").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(
            baseUrl,
            okHttpClient,
            moshi
        )

        return ServiceStore.getOrElseBuild(FlightChangeAvailabilityService::class.java) {
            retrofit.create(FlightChangeAvailabilityService::class.java)
        }
    }

    @Provides
    fun provideVipLoungesService(
        okHttpClient: OkHttpClient,
        @MoshiMMB moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): VipLoungesService {
        // Lounges resolve from the customerexperience key, separate from the order and
        // availability endpoints.
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("customerexperience").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(
            baseUrl,
            okHttpClient,
            moshi
        )

        return ServiceStore.getOrElseBuild(VipLoungesService::class.java) {
            retrofit.create(VipLoungesService::class.java)
        }
    }
}
