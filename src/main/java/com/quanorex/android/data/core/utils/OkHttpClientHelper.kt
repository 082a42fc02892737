package com.quanorex.android.data.core.utils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Starting point for every API client; callers add their own interceptors before build().
 */
object OkHttpClientHelper {
    private const val TIMEOUT_SECONDS = 60L

    /**
     * Payment clients pass false, so a failed connection is not silently tried again with a
     * request that may already have charged.
     */
    fun buildHttpClient(retryOnConnectionFailure: Boolean = true): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retryOnConnectionFailure)
}
