/*
 * Dagger module that wires the payment data layer's networking. It provides one payment-specific
 * Moshi instance, an OkHttpClient for the pay group, and five Retrofit service interfaces. Each
 * service provider looks up a base URL in ApiEndpointProvider by a string key and builds a
 * Retrofit with the chosen client and the qualified Moshi. It then hands ServiceStore a builder
 * lambda keyed by the interface class.
 */
package com.quanorex.android.payment_data.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.core.di.IberiaPayQualifier
import com.quanorex.android.data.core.di.IberiaPayTokenQualifier
import com.quanorex.android.data.core.di.RetrofitHelper
import com.quanorex.android.data.core.di.SalesforceQualifier
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.android.data.core.helpers.orderItemsAdapter
import com.quanorex.android.data.core.utils.OkHttpClientHelper
import com.quanorex.android.data.payment.dto.paymentDetail.paymentMethodDetailAdapter
import com.quanorex.android.payment_data.services.AncillariesPayService
import com.quanorex.android.payment_data.services.IberiaPayService
import com.quanorex.android.payment_data.services.IberiaPayTokenService
import com.quanorex.android.payment_data.services.IssueOrderService
import com.quanorex.android.payment_data.services.PaymentService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Application module to initialize service classes.
 */
@Module
class PaymentServicesModule {

    /**
     * Singleton and qualified with MoshiPaymentData so it does not clash with other Moshi
     * bindings; every service provider below requests it through that qualifier.
     */
    @Provides
    @Singleton
    @MoshiPaymentData
    fun provideMoshi(moshi: Moshi.Builder): Moshi {
        // Moshi consults factories in the order they were added, and addLast puts the reflective
        // KotlinJsonAdapterFactory after all of them. The custom adapters therefore win for their
        // types, and reflection is only the fallback.
        return moshi.add(paymentMethodsAdapter())
            .add(paymentAdditionalInfoAdapter())
            .add(IssueOrderPaymentMethodAdapter())
            .add(discountTypesAdapter())
            .add(orderItemsAdapter())
            .add(issuedItemsPaymentMethodAdapter())
            .add(paymentMethodDetailAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Not scoped as a singleton, so each injection point that asks for this qualified client gets
     * a newly built OkHttpClient.
     */
    @Provides
    @IberiaPayQualifier
    fun provideIberiaPayHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        iberiaPayInterceptor: IberiaPayInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request before the pay interceptor changes it.
        return OkHttpClientHelper.buildHttpClient(false)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(iberiaPayInterceptor)
            .build()
    }

    /**
     * Uses the unqualified OkHttpClient binding, unlike the other providers, which select a client
     * by qualifier.
     */
    @Provides
    fun providePaymentService(
        okHttpClient: OkHttpClient,
        @MoshiPaymentData moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): PaymentService {
        // The Retrofit instance is built on every call, before ServiceStore is consulted.
        val paymentMethods = RetrofitHelper.createRetrofit(
            apiEndpointProvider.getApiEndpointForKey("pmt-ppm-rs").formedUrl,
            okHttpClient,
            moshi
        )
        // The store is keyed by the interface class, so the create lambda is tied to
        // PaymentService.
        return ServiceStore.getOrElseBuild(PaymentService::class.java) { paymentMethods.create(PaymentService::class.java) }
    }

    /**
     * Shares the SalesforceQualifier client with the ancillaries provider but resolves a different
     * endpoint key.
     */
    @Provides
    fun provideIssueOrderService(
        @SalesforceQualifier salesForceHttpClientBuilder: OkHttpClient,
        @MoshiPaymentData moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): IssueOrderService {
        val issueOrder = RetrofitHelper.createRetrofit(
            apiEndpointProvider.getApiEndpointForKey("sse-orm-rs").formedUrl,
            salesForceHttpClientBuilder,
            moshi
        )

        return ServiceStore.getOrElseBuild(IssueOrderService::class.java) { issueOrder.create(IssueOrderService::class.java) }
    }

    @Provides
    fun provideAncillariesPayService(
        @SalesforceQualifier salesForceHttpClientBuilder: OkHttpClient,
        @MoshiPaymentData moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): AncillariesPayService {
        val ancillariesPay = RetrofitHelper.createRetrofit(
            apiEndpointProvider.getApiEndpointForKey("ass-fass-rs").formedUrl,
            salesForceHttpClientBuilder,
            moshi
        )

        // Same store-by-class pattern, keyed on AncillariesPayService.
        return ServiceStore.getOrElseBuild(AncillariesPayService::class.java) { ancillariesPay.create(AncillariesPayService::class.java) }
    }

    /**
     * Resolves the same endpoint key as the pay service below but uses the token-qualified client,
     * so both reach one base URL through different interceptor stacks.
     */
    @Provides
    fun provideIberiaPayTokenService(
        @IberiaPayTokenQualifier okHttpClient: OkHttpClient,
        @MoshiPaymentData moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): IberiaPayTokenService {
        val iberiaPayToken = RetrofitHelper.createRetrofit(
            apiEndpointProvider.getApiEndpointForKey("iberia").formedUrl,
            okHttpClient,
            moshi
        )

        return ServiceStore.getOrElseBuild(IberiaPayTokenService::class.java) { iberiaPayToken.create(IberiaPayTokenService::class.java) }
    }

    /**
     * Receives the client from provideIberiaPayHttpClient, so its calls pass through the logging
     * and pay interceptors in that order.
     */
    @Provides
    fun provideIberiaPayService(
        @IberiaPayQualifier okHttpClient: OkHttpClient,
        @MoshiPaymentData moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): IberiaPayService {
        val iberiaPay = RetrofitHelper.createRetrofit(
            apiEndpointProvider.getApiEndpointForKey("iberia").formedUrl,
            okHttpClient,
            moshi
        )

        return ServiceStore.getOrElseBuild(IberiaPayService::class.java) { iberiaPay.create(IberiaPayService::class.java) }
    }
}
