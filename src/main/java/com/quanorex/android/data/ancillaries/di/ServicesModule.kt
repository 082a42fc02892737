/*
 * Builds the serialization and network services for ancillaries. One singleton Moshi, qualified
 * with @AncillariesMoshi, carries the custom ancillary adapters, and both service providers inject
 * it. Each provider resolves a base URL from an endpoint key and builds a Retrofit through
 * RetrofitHelper with its own OkHttpClient. It then passes creation to
 * ServiceStore.getOrElseBuild, keyed by the service interface class.
 */
package com.quanorex.android.data.ancillaries.di

import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.ancillaries.datasource.ancillaryDeleteRequestAdapterDTO
import com.quanorex.android.data.ancillaries.datasource.ancillaryItemAdapter
import com.quanorex.android.data.ancillaries.datasource.ancillaryRequestAdapter
import com.quanorex.android.data.ancillaries.datasource.ancillarySummaryAdapter
import com.quanorex.android.data.ancillaries.services.AncillariesCloudService
import com.quanorex.android.data.ancillaries.services.AncillariesService
import com.quanorex.android.data.core.di.RetrofitHelper
import com.quanorex.android.data.core.di.SalesforceQualifier
import com.quanorex.android.data.core.di.ServiceStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class ServicesModule {

    @Provides
    @Singleton
    @AncillariesMoshi
    fun provideAncillariesMoshi(moshiBuilder: Moshi.Builder): Moshi {
        // Moshi consults adapters in the order they are added, so the custom ancillary adapters
        // are tried first. addLast puts the reflective KotlinJsonAdapterFactory at the end as the
        // fallback for every other type.
        return moshiBuilder
                .add(ancillarySummaryAdapter())
                .add(ancillaryDeleteRequestAdapterDTO())
                .add(ancillaryItemAdapter())
                .add(ancillaryRequestAdapter())
                .addLast(KotlinJsonAdapterFactory()).build()
    }

    @Provides
    fun provideAncillariesService(@SalesforceQualifier salesForceHttpClientBuilder: OkHttpClient,
                                  @AncillariesMoshi moshi: Moshi,
                                  apiEndpointProvider: ApiEndpointProvider):
            AncillariesService {

        // The key picks which configured endpoint becomes the base URL. This service uses the
        // qualified OkHttpClient rather than the default one.
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("ass-fass-rs").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(baseUrl, salesForceHttpClientBuilder, moshi)

        // The lambda is what ServiceStore runs when it has to build the service, using the
        // Retrofit just created.
        return ServiceStore.getOrElseBuild(AncillariesService::class.java) {
            retrofit.create(AncillariesService::class.java)
        }
    }

    /**
     * Same pattern as above, but with the unqualified OkHttpClient and a different endpoint key,
     * so the two services can differ in base URL and client.
     */
    @Provides
    fun provideAncillariesClaudService(okHttpClient: OkHttpClient, @AncillariesMoshi moshi: Moshi, apiEndpointProvider: ApiEndpointProvider): AncillariesCloudService {
        val baseUrl = apiEndpointProvider.getApiEndpointForKey("cloud_ancillaries").formedUrl
        val retrofit = RetrofitHelper.createRetrofit(baseUrl, okHttpClient, moshi)

        return ServiceStore.getOrElseBuild(AncillariesCloudService::class.java) {
            retrofit.create(AncillariesCloudService::class.java)
        }
    }
}
