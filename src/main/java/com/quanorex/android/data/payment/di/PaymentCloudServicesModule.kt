/*
 * Dagger module that supplies PaymentCloudService. It resolves a base URL from ApiEndpointProvider
 * and builds Retrofit with the injected OkHttpClient and Moshi. It then hands creation of the
 * service to ServiceStore.
 */
package com.quanorex.android.data.payment.di

import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.core.di.RetrofitHelper
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.android.data.payment.services.PaymentCloudService
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class PaymentCloudServicesModule {

    @Provides
    fun provideIberiaPayCloudService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): PaymentCloudService {

        val endpointCategoryKey = ""
        val url = apiEndpointProvider.getApiEndpointForKey(endpointCategoryKey)
            .formedUrl

        // This Retrofit is built on every provide call, even when ServiceStore returns an existing
        // service and the lambda below is never used.
        val retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(PaymentCloudService::class.java) {
            retrofit.create(PaymentCloudService::class.java)
        }
    }
}
