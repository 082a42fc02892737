package com.quanorex.android.data.interceptors

import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import java.net.URISyntaxException
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/*
 * Interceptor to check the Url for calls that are configurable. By default it uses the base url
 * given by Environment but the user can be redirected to another host no matter the call
 */
class HostOauthSelectionInterceptor @Inject constructor(): Interceptor {
    // By default this contains the current auth base host for this enviroment
    var host: HttpUrl? = Environment.authBaseUrl.toHttpUrlOrNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With no host set, the request passes through unchanged.
        val newRequest = host?.let {
            val newUrl = try {
                // A host path of "/" or empty gives no prefix. "/api" gives "api".
                it.toUrl().toURI().path.let { prefix ->
                    val pathPrefix = if (prefix.length > 1) prefix.drop(1) else ""
                    // Setup the list of paths pieces
                    val pathSegments = request.url.pathSegments.toMutableList()
                    // Remove the duplicated API or add the prefix to the Array of paths piece
                    when(Environment.currentEnvironment){
                        AppEnvironment.Environments.UATB -> {
                            // Drop the API path in UATB
                            if (API in pathSegments) {
                                // Only the first "api" is removed.
                                pathSegments.remove(API)
                            }
                        }
                        // Add the path prefix if needed
                        AppEnvironment.Environments.PROD,
                        AppEnvironment.Environments.PRE,
                        AppEnvironment.Environments.INT -> {
                            // Check if we have API segment duplciated
                            if (pathSegments.count{ it == API } > 1){
                                // Only the first duplicate is removed, so two "api" segments
                                // become one.
                                pathSegments.remove(API)
                            } else if (API !in pathSegments && pathPrefix.isNotBlank()){
                                // If we don't have the API path in other enviromentns. A
                                // prefix such as "api/v1" is added as its own segments.
                                pathSegments.addAll(0, pathPrefix.split('/').filter { it.isNotEmpty() })
                            }
                        }
                        else -> {}
                    }

                    // Create the new url by path
                    val newBuilder = HttpUrl.Builder()
                            .scheme(this.host!!.scheme)
                            .host(this.host!!.toUrl().toURI().host)
                            .port(this.host!!.port)
                            .encodedQuery(request.url.encodedQuery)
                    // The rebuilt URL takes the configured scheme, host and port plus these
                    // segments, in their original order, and keeps the request's query.
                    pathSegments.forEach { segment ->
                        newBuilder.addPathSegment(segment)
                    }

                    newBuilder.build()
                }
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
     * A string that does not parse is ignored, and the previous host stays in use.
     */
    fun setHostBaseUrl(host: String) {
        host.toHttpUrlOrNull()?.let {
            this.host = it
        }
    }

    companion object {
        private const val API = "api"
    }
}
