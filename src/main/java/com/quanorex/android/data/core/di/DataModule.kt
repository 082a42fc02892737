/*
 * Builds the networking objects Dagger injects: a Moshi with custom date and string adapters,
 * shared interceptors, three OkHttpClient bindings (two of them qualified) and two Retrofit
 * service interfaces. Each client starts from OkHttpClientHelper.buildHttpClient, and its provider
 * then appends interceptors; the order they are appended is the order requests pass through them.
 * Each service provider builds its own client and Retrofit, then hands creation to RetrofitHelper,
 * which caches one instance per interface type in ServiceStore. Every binding is @Singleton, so
 * each provider body runs at most once per component.
 */
package com.quanorex.android.data.core.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.quanorex.android.common.common.helpers.BaseShortLocalDateTimeAdapter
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
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.data.core.interceptors.HeadersInterceptor
import com.quanorex.android.data.core.interceptors.HostOauthSelectionInterceptor
import com.quanorex.android.data.core.interceptors.OauthInterceptor
import com.quanorex.android.data.core.interceptors.ResponseInterceptor
import com.quanorex.android.data.core.interceptors.SalesforceInterceptor
import com.quanorex.android.data.services.auth.OauthService
import com.quanorex.android.data.core.services.oauth.OauthWithSFService
import com.quanorex.android.data.core.utils.OkHttpClientHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class DataModule {

    /**
     * Moshi asks the adapters in the order they are added, so when two handle the same type and
     * qualifier, the earlier one wins. The builder is returned unbuilt so callers can append more
     * factories.
     */
    @Provides
    @Singleton
    fun provideMoshiBuilder(): Moshi.Builder =
        Moshi
            .Builder()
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
            .add(BaseShortLocalDateTimeAdapter())
            .add(OffsetDateTimeAdapter())
            .add(IsoOffsetDateTimeAdapter())
            .add(IsoInstantDateTimeAdapter())

    /**
     * This calls provideMoshiBuilder() directly, so it starts from a new builder rather than the
     * injected singleton one. addLast puts the reflective Kotlin factory behind every adapter
     * added there, so those adapters keep precedence for their types.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = provideMoshiBuilder().addLast(KotlinJsonAdapterFactory()).build()

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Logger.DEFAULT is OkHttp's platform logger.
        val httpLoggingInterceptor =
            HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        // BODY is the most verbose level: request and response lines, headers and full bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    /**
     * Returns a ResponseInterceptor despite the method name; the qualified client below injects it
     * and adds it last.
     */
    @Provides
    @Singleton
    fun providerHeadersInterceptor(): ResponseInterceptor = ResponseInterceptor()

    @Provides
    @Singleton
    fun providerHostOauthSelectorInterceptor(): HostOauthSelectionInterceptor = HostOauthSelectionInterceptor()

    /**
     * The application context outlives any screen, which suits a singleton.
     */
    @Provides
    @Singleton
    fun providerChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor = ChuckerInterceptor.Builder(context).build()

    /**
     * The helper is called with false, and no interceptors are appended here, so this client
     * carries only what buildHttpClient(false) sets up. Inject it with the token qualifier to get
     * it instead of the default client.
     */
    @Provides
    @Singleton
    @IberiaPayTokenQualifier
    fun provideIberiaPayTokenHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = OkHttpClientHelper.buildHttpClient(false).build()

    /**
     * This is the unqualified default client.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        headersInterceptor: HeadersInterceptor,
        oauthInterceptor: OauthInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = OkHttpClientHelper.buildHttpClient().apply {
        // OkHttp runs application interceptors in the order added: a request passes
        // oauthInterceptor and then headersInterceptor, and the response returns in reverse.
        // Swapping these lines changes which one sees the other's changes.
        addInterceptor(oauthInterceptor)
        addInterceptor(headersInterceptor)
    }.build()

    @Provides
    @Singleton
    @SalesforceQualifier
    fun provideSalesForceHttpClient(
        headersInterceptor: HeadersInterceptor,
        oauthInterceptor: OauthInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        salesforceInterceptor: SalesforceInterceptor,
        responseInterceptor: ResponseInterceptor,
    ): OkHttpClient = OkHttpClientHelper.buildHttpClient().apply {
        // The same first two as the default client, then salesforceInterceptor and
        // responseInterceptor.
        addInterceptor(oauthInterceptor)
        addInterceptor(headersInterceptor)
        addInterceptor(salesforceInterceptor)
        // Added last, so it sees the request after the other three have run, and the response
        // before any of them.
        addInterceptor(responseInterceptor)
    }.build()

    @Provides
    @Singleton
    fun provideOauthWithSFService(
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider,
        hostOauthSelectionInterceptor: HostOauthSelectionInterceptor,
        headersInterceptor: HeadersInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        salesforceInterceptor: SalesforceInterceptor
    ): OauthWithSFService {

        // This client has headersInterceptor and salesforceInterceptor but not oauthInterceptor,
        // so calls through this service skip whatever oauthInterceptor adds.
        val insecureOkHttpClient = OkHttpClientHelper.buildHttpClient().apply {
            addInterceptor(headersInterceptor)
            addInterceptor(salesforceInterceptor)
        }.build()

        // The base URL is the formedUrl of the endpoint looked up by this key. Retrofit rejects a
        // base URL whose path does not end in a slash.
        val retrofit = RetrofitHelper.createRetrofit(apiEndpointProvider.getApiEndpointForKey("lgm-ul-rs").formedUrl, insecureOkHttpClient, moshi)
        // The instance is cached in ServiceStore by interface type, so only the first call builds
        // from this Retrofit; later requests for OauthWithSFService get that same instance.
        return RetrofitHelper.createRetrofitImplementation(retrofit)
    }

    @Provides
    @Singleton
    fun provideOauthService(
        moshi: Moshi,
        headersInterceptor: HeadersInterceptor,
        hostOauthSelectionInterceptor: HostOauthSelectionInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        salesforceInterceptor: SalesforceInterceptor
    ): OauthService {

        // The same two interceptors as the client above, built as a separate OkHttpClient.
        val insecureOkHttpClient = OkHttpClientHelper.buildHttpClient().apply {
            addInterceptor(headersInterceptor)
            addInterceptor(salesforceInterceptor)
        }.build()

        // The base URL comes from Environment.oauthBaseUrl, not the endpoint provider.
        // OauthService is a different ServiceStore key from OauthWithSFService, so each gets its
        // own cached instance.
        val retrofit = RetrofitHelper.createRetrofit(Environment.oauthBaseUrl, insecureOkHttpClient, moshi)
        return RetrofitHelper.createRetrofitImplementation(retrofit)
    }
}
