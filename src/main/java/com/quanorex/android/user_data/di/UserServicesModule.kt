/*
 * Supplies Dagger with Retrofit clients for the user-data services. Each provider asks
 * ApiEndpointProvider for the endpoint registered under a string key and reads its formedUrl as
 * the base URL. RetrofitHelper then builds a Retrofit from that URL, an OkHttpClient and Moshi.
 * The interface comes back either through ServiceStore.getOrElseBuild, keyed by the interface's
 * Class, or, in provideUserServiceV2, straight from retrofit.create. No provider carries a scope
 * annotation, so Dagger runs the method for each injection, and any sharing of instances rests on
 * ServiceStore.
 */
package com.quanorex.android.user_data.di

import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.core.di.RetrofitHelper
import com.quanorex.android.data.core.di.SalesforceQualifier
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.android.user_data.services.companions.FrequentCompanionCloudService
import com.quanorex.android.user_data.services.configuration.security.ConfigurationSecurityService
import com.quanorex.android.user_data.services.familyaccount.FamilyAccountInvitationCloudService
import com.quanorex.android.user_data.services.familyaccount.FamilyAccountService
import com.quanorex.android.user_data.services.member.MembersServiceV2
import com.quanorex.android.user_data.services.member.agl.AglProgrammesService
import com.quanorex.android.user_data.services.member.agl.AglService
import com.quanorex.android.user_data.services.passbook.PassbookService
import com.quanorex.android.user_data.services.paymentmethods.UserPaymentMethodService
import com.quanorex.android.user_data.services.profile.MyProfileService
import com.quanorex.android.user_data.services.traveldocuments.MyTravelDocumentsService
import com.quanorex.android.user_data.services.traveldocuments.TravelDocumentsService
import com.quanorex.android.user_data.services.user.UserCredentialsService
import com.quanorex.android.user_data.services.user.UserService
import com.quanorex.android.user_data.services.user.UserServiceV3
import com.quanorex.android.user_data.services.voucher.VoucherFlexService
import com.quanorex.android.user_data.services.voucher.VoucherService
import com.quanorex.android.user_data.services.zero.ZeroMembersService
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Module
class UserServicesModule {

    /**
     * Dagger binds by return type, not by method name, so this method supplies
     * UserCredentialsService, built against the "agl-programmes-v2" endpoint. The
     * "agl-programmes-v1" key belongs to provideAglProgrammesService further down.
     */
    @Provides
    fun provideAglProgrammesService2(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): UserCredentialsService {
        // The endpoint lookup and the Retrofit build below run on every call, before the store is
        // consulted, even when the store's lambda is never used.
        val url =
            apiEndpointProvider.getApiEndpointForKey("agl-programmes-v2").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        // The lambda is the builder handed to the store for this Class key. Every interface here
        // has its own key, so entries never collide, except UserService, which is handled in
        // provideUserServiceV2.
        return ServiceStore.getOrElseBuild(UserCredentialsService::class.java) {
            retrofit.create(UserCredentialsService::class.java)
        }
    }

    /**
     * Supplies MembersServiceV2 from the "prlm-mbm-rs-v2" endpoint over the unqualified
     * OkHttpClient.
     */
    @Provides
    fun provideMembersService2(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): MembersServiceV2 {
        val url =
            apiEndpointProvider.getApiEndpointForKey("prlm-mbm-rs-v2").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(
            url,
            okHttpClient,
            moshi,
        )
        return ServiceStore.getOrElseBuild(MembersServiceV2::class.java) {
            retrofit.create(MembersServiceV2::class.java)
        }
    }

    /**
     * Supplies ZeroMembersService from the "pzmm-mbm-v1" endpoint. The flow is the same as the
     * other providers, with its own store entry.
     */
    @Provides
    fun provideZeroMembersService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): ZeroMembersService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("pzmm-mbm-v1").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(
            url,
            okHttpClient,
            moshi,
        )
        return ServiceStore.getOrElseBuild(ZeroMembersService::class.java) {
            retrofit.create(ZeroMembersService::class.java)
        }
    }

    /**
     * Supplies AglService from the "agl-members-v2" endpoint, separate from both AGL programme
     * keys.
     */
    @Provides
    fun provideAglMembersService2(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): AglService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("agl-members-v2").formedUrl
        val retrofit: Retrofit =
            RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(AglService::class.java) {
            retrofit.create(AglService::class.java)
        }
    }

    /**
     * Supplies AglProgrammesService from "agl-programmes-v1". The v2 key in this module feeds
     * UserCredentialsService instead.
     */
    @Provides
    fun provideAglProgrammesService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): AglProgrammesService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("agl-programmes-v1").formedUrl
        val retrofit: Retrofit =
            RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(AglProgrammesService::class.java) {
            retrofit.create(AglProgrammesService::class.java)
        }
    }

    @Provides
    @Named("userServiceV1")
    fun provideUserService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): UserService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("cust-cust-rs-v1").formedUrl
        val retrofit: Retrofit =
            RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        // The "cust-cust-rs-v1" URL reaches callers only through this lambda. If the store hands
        // back an instance it already holds, that instance keeps whatever base URL it was built
        // with.
        return ServiceStore.getOrElseBuild(UserService::class.java) {
            retrofit.create(UserService::class.java)
        }
    }

    /**
     * As the only unqualified UserService provider in this module, it serves every plain
     * UserService injection. Neither a scope nor the store holds its result, so each injection
     * gets a freshly created Retrofit proxy.
     */
    @Provides
    fun provideUserServiceV2(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): UserService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("cust-cust-rs-v2").formedUrl
        val retrofit: Retrofit =
            RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        // UserService::class.java is the store key provideUserService passes. The two build
        // against different endpoint keys, "cust-cust-rs-v1" and "cust-cust-rs-v2", so this
        // provider creates its interface directly instead of sharing that store entry.
        return retrofit.create(UserService::class.java)
    }

    @Provides
    fun provideUserServiceV3(
        @SalesforceQualifier salesForceHttpClientBuilder: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): UserServiceV3 {
        val url =
            apiEndpointProvider.getApiEndpointForKey("cust-cust-rs-v3").formedUrl
        val retrofit: Retrofit =
            RetrofitHelper.createRetrofit(url, salesForceHttpClientBuilder, moshi)
        return ServiceStore.getOrElseBuild(UserServiceV3::class.java) {
            retrofit.create(UserServiceV3::class.java)
        }
    }

    /**
     * TravelDocumentsService reads "trm-apim-rs". It is separate from MyTravelDocumentsService at
     * the end of the module, which reads "my-profile" and has its own store key.
     */
    @Provides
    fun provideTravelDocumentsService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): TravelDocumentsService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("trm-apim-rs").formedUrl
        val retrofit: Retrofit =
            RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(TravelDocumentsService::class.java) {
            retrofit.create(TravelDocumentsService::class.java)
        }
    }

    /**
     * VoucherService reads the "vouchers" endpoint. VoucherFlexService, next, uses "orm-ors-rs",
     * so the two voucher interfaces can point at different hosts.
     */
    @Provides
    fun provideVoucherService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): VoucherService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("vouchers").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(VoucherService::class.java) {
            retrofit.create(VoucherService::class.java)
        }
    }

    /**
     * Supplies VoucherFlexService from the "orm-ors-rs" endpoint, stored under its own Class key.
     */
    @Provides
    fun provideVoucherFlexService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): VoucherFlexService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("orm-ors-rs").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(VoucherFlexService::class.java) {
            retrofit.create(VoucherFlexService::class.java)
        }
    }

    /**
     * PassbookService is built against the "loyalty" endpoint.
     */
    @Provides
    fun providePassbookService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): PassbookService {
        val url = apiEndpointProvider
            .getApiEndpointForKey("loyalty").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(PassbookService::class.java) {
            retrofit.create(PassbookService::class.java)
        }
    }

    /**
     * First of four providers that read the "my-profile" key; the others build
     * FrequentCompanionCloudService, UserPaymentMethodService and MyTravelDocumentsService. Each
     * builds its own Retrofit for the same base URL and stores its interface under its own Class,
     * so changing that endpoint moves all four together.
     */
    @Provides
    fun provideMyProfileService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): MyProfileService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("my-profile").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(MyProfileService::class.java) {
            retrofit.create(MyProfileService::class.java)
        }
    }

    /**
     * Shares the "my-profile" base URL with MyProfileService but keeps a separate store entry
     * keyed by FrequentCompanionCloudService.
     */
    @Provides
    fun provideMyFrequentCompanionCloudService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): FrequentCompanionCloudService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("my-profile").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(FrequentCompanionCloudService::class.java) {
            retrofit.create(FrequentCompanionCloudService::class.java)
        }
    }

    /**
     * ConfigurationSecurityService is the only provider reading the "settings" key.
     */
    @Provides
    fun provideConfigurationSecurityService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): ConfigurationSecurityService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("settings").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(ConfigurationSecurityService::class.java) {
            retrofit.create(ConfigurationSecurityService::class.java)
        }
    }

    /**
     * FamilyAccountService uses "membership-bl". The invitation service below uses
     * "membership-bl-cloud", so the two can be remapped independently.
     */
    @Provides
    fun provideFamilyAccountService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): FamilyAccountService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("membership-bl").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(FamilyAccountService::class.java) {
            retrofit.create(FamilyAccountService::class.java)
        }
    }

    /**
     * Supplies FamilyAccountInvitationCloudService from the "membership-bl-cloud" endpoint, with
     * its own store entry.
     */
    @Provides
    fun provideFamilyAccountInvitationCloudService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): FamilyAccountInvitationCloudService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("membership-bl-cloud").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(FamilyAccountInvitationCloudService::class.java) {
            retrofit.create(FamilyAccountInvitationCloudService::class.java)
        }
    }

    /**
     * UserPaymentMethodService is another "my-profile" client, stored under its own Class key.
     */
    @Provides
    fun provideUserPaymentMethodService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): UserPaymentMethodService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("my-profile").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(UserPaymentMethodService::class.java) {
            retrofit.create(UserPaymentMethodService::class.java)
        }
    }

    /**
     * The last "my-profile" client. Its interface differs from TravelDocumentsService, so the two
     * travel-document services never share a store entry or a base URL.
     */
    @Provides
    fun provideMyTravelDocumentsService(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        apiEndpointProvider: ApiEndpointProvider
    ): MyTravelDocumentsService {
        val url =
            apiEndpointProvider.getApiEndpointForKey("my-profile").formedUrl
        val retrofit: Retrofit = RetrofitHelper.createRetrofit(url, okHttpClient, moshi)
        return ServiceStore.getOrElseBuild(MyTravelDocumentsService::class.java) {
            retrofit.create(MyTravelDocumentsService::class.java)
        }
    }
}
