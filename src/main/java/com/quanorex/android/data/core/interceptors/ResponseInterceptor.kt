/*
 * Converts 204 No Content and 205 Reset Content responses into 200 responses whose body is an
 * empty JSON object, so callers that parse the body always receive valid JSON. Every other status
 * code is returned as it came.
 */
package com.quanorex.android.data.core.interceptors

import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

@Singleton
class ResponseInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return when (originalResponse.code) {
            HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_RESET -> {
                val originalBody = originalResponse.body
                // The original body is closed before that response is discarded, so its connection
                // is released back to OkHttp.
                originalBody?.close()
                // The request, protocol, message and headers are carried over from the original
                // response; only the code and body change.
                Response.Builder()
                    .code(HttpURLConnection.HTTP_OK)
                    .request(chain.request())
                    .protocol(originalResponse.protocol)
                    .message(originalResponse.message)
                    .headers(originalResponse.headers)
                    .body("{}".toResponseBody("application/json".toMediaType()))
                    .build()
            }
            else -> originalResponse
        }
    }
}
