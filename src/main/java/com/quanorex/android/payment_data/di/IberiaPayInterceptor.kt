/*
 * OkHttp interceptor that adds JSON Accept and Content-Type headers and a bearer Authorization
 * header to every request it sees. It reads the token from the cache first. On a miss it blocks
 * the calling thread to fetch a token from the token service, then caches it before building the
 * request. If the fetch fails, the request still goes out with an empty Authorization value.
 */
package com.quanorex.android.payment_data.di

import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.payment_data.services.IberiaPayTokenService
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class IberiaPayInterceptor @Inject constructor(
    private val iberiaPayTokenService: IberiaPayTokenService,
    private val cacheDataSource: CacheDataSource,
    private val encodingUtils: EncodingUtils
) : Interceptor {
    /**
     * Evaluated once, when the instance is built, so the environment current at that moment fixes
     * the Basic credential for every later token fetch. PROD has its own pair and every other
     * environment shares one.
     */
    private val iberiaPayAuthorization = when (Environment.currentEnvironment) {
        AppEnvironment.Environments.PROD -> "Basic ${encodingUtils.encodeToBase64("<CLIENT_ID>:<PROD_CLIENT_SECRET>")}"
        else -> "Basic ${encodingUtils.encodeToBase64("<CLIENT_ID>:<CLIENT_SECRET>")}"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val cachedIberiaPayToken = cacheDataSource.get(
            key = IBERIA_PAY_TOKEN_KEY,
            type = IberiaPayDTO.Token::class
        )
        // runBlocking is needed because intercept is synchronous and the token call suspends. It
        // holds the OkHttp thread until the call returns, and any exception becomes null instead
        // of failing the request.
        val iberiaPayToken = cachedIberiaPayToken ?: runBlocking {
            try {
                val iberiaPayToken = iberiaPayTokenService.getIberiaPayToken(
                    auth = iberiaPayAuthorization
                )
                // The cache entry lives exactly expiresIn seconds (for example, 3600 gives one
                // hour), so the first request after expiry fetches a new token.
                cacheDataSource.put(
                    key = IBERIA_PAY_TOKEN_KEY,
                    value = iberiaPayToken,
                    duration = Duration.ofSeconds(iberiaPayToken.expiresIn)
                )
                iberiaPayToken
            } catch (e: Exception) {
                null
            }
        }
        // With no token, the header is still added, but with an empty string rather than being
        // left out.
        val request = chain
            .request()
            .newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", iberiaPayToken?.bearerAccessToken ?: "")
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val IBERIA_PAY_TOKEN_KEY = "iberiaPayToken"
    }
}
