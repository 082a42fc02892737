/*
 * Rewrites every request so that its scheme, host and port come from Environment.authBaseUrl,
 * while its path segments and query are kept. In the PROD, PRE and INT environments the "api"
 * segment is also adjusted first. Repeated "api" segments are reduced by one, and a path with no
 * "api" gets the base URL's own path prepended. If the base URL does not parse, the request goes
 * through unchanged.
 */
package com.quanorex.android.data.core.interceptors

import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import java.net.URISyntaxException
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostOauthSelectionInterceptor @Inject constructor(
) : Interceptor {

    companion object {
        private const val API = "api"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // A malformed base URL gives null here, and the "?: this" below then leaves the builder as
        // it was.
        val baseAuthUrl = Environment.authBaseUrl.toHttpUrlOrNull()
        val currentEnvironment = Environment.currentEnvironment
        val newRequest: Request = chain.request().newBuilder()
            .run {
                baseAuthUrl?.run {
                    var urlNew: HttpUrl? = null
                    try {
                        // Strips the leading slash of the base path. "/" or an empty path gives
                        // "", and "/api/v2" gives "api/v2".
                        val pathSegment = toUrl().toURI().path.let { path ->
                            if (path.length <= 1) "" else path.drop(1)
                        }
                        var host = ""
                        val originalPathSegments =
                            chain.request().url.pathSegments.toMutableList()
                        // In any other environment the request's path segments are used exactly as
                        // they are.
                        when (currentEnvironment) {
                            AppEnvironment.Environments.PROD,
                            AppEnvironment.Environments.PRE,
                            AppEnvironment.Environments.INT -> {
                                // remove() drops only the first "api". For example, /api/api/login
                                // becomes /api/login, while three "api" segments would still leave
                                // two.
                                val countApi = originalPathSegments.count { it == API }
                                if (countApi > 1) {
                                    originalPathSegments.remove(API)
                                } else if (!originalPathSegments.contains(API) && pathSegment.isNotBlank()) {
                                    originalPathSegments.addAll(
                                        0,
                                        pathSegment.split('/').filter { it.isNotEmpty() }
                                    )
                                }
                            }

                            else -> Unit
                        }

                        // The new URL takes scheme, host and port from the auth base URL, and the
                        // path segments and query from the request.
                        host = toUrl().toURI().host ?: ""

                        // pathSegments returns decoded values, and addPathSegment encodes them
                        // again, so escaped characters survive the rebuild. A null encodedQuery
                        // leaves the new URL without a query.
                        urlNew = HttpUrl.Builder()
                            .scheme(this.scheme)
                            .host(host)
                            .port(this.port)
                            .encodedQuery(chain.request().url.encodedQuery)
                            .apply {
                                for (originalPathSegment in originalPathSegments) {
                                    addPathSegment(originalPathSegment)
                                }
                            }.build()
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }

                    // url() replaces the request's whole URL, including its host.
                    url(urlNew!!)
                } ?: this
            }.build()
        return chain.proceed(newRequest)
    }
}
