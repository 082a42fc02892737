/*
 * Redirects each request to the scheme, host and port held in host, which starts from
 * Environment.baseUrl and can be replaced at runtime through setHostBaseUrl. When host is null,
 * the request passes through unchanged.
 */
package com.quanorex.android.data.interceptors

import com.quanorex.android.common.common.net.Environment
import java.net.URISyntaxException
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor @Inject constructor() : Interceptor {
    // By default this contains the current base host for this enviroment
    var host: HttpUrl? = Environment.baseUrl.toHttpUrlOrNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The property is read once into this parameter, so the whole URL rebuild uses a single
        // host value.
        val newRequest = host?.let { host ->
            val newUrl = try {
                // Only the scheme, host and port change. The request's path and query are kept.
                request.url.newBuilder()
                        .scheme(host.scheme)
                        .host(host.toUrl().toURI().host)
                        .port(host.port)
                        .build()

            } catch (urise: URISyntaxException) {
                urise.printStackTrace()
                null
            }
            request.newBuilder()
                    .url(newUrl!!)
                    .build()
        } ?: request
        return chain.proceed(newRequest)
    }

    /**
     * Strings that do not parse as an HTTP or HTTPS URL are ignored, and the previous host stays
     * in place.
     */
    fun setHostBaseUrl(host: String) {
        host.toHttpUrlOrNull()?.let {
            this.host = it
        }
    }
}
