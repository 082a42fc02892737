/*
 * Dagger module that supplies the trips service by resolving the base URL registered under the
 * my-trips key, building Retrofit with the shared client and Moshi, and obtaining the service
 * through ServiceStore by its class.
 */
package com.quanorex.android.data.mytrips.di

import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.core.di.RetrofitHelper
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.android.data.mytrips.services.MyTripsService
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
internal class ServicesModule {

    @Provides
    fun provideMyProfileService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): MyTripsService {
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("my-trips").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(baseUrl, okHttpClient, moshi)
        // The URL lookup and the Retrofit build run on every provide call, before ServiceStore is
        // consulted.
        return ServiceStore.getOrElseBuild(MyTripsService::class.java) {
            retrofit.create(MyTripsService::class.java)
        }
    }
}
