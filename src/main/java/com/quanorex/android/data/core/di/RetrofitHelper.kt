/*
 * Builds a Retrofit from a base URL, an OkHttpClient and a Moshi, using Moshi to convert bodies,
 * then creates service implementations through ServiceStore. The cache key is only the interface
 * class, so a repeat call returns the first instance even when given another Retrofit.
 */
package com.quanorex.android.data.core.di

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitHelper {

    inline fun <reified T : Any> createRetrofitImplementation(retrofit: Retrofit): T =
        ServiceStore.getOrElseBuild<T>(type = T::class.java, builder = {
            retrofit.create(T::class.java)
        })

    fun createRetrofit(
        baseUrl: String,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit =
        Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

}
