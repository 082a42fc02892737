package com.quanorex.core.analytics

import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * Presents an analytics event as an HTTP exchange so it can be shown by an interceptor (Chucker):
 * a POST to https://<source>/<name> whose JSON body holds the params, answered locally with an
 * empty 200. Nothing goes over the network.
 */
internal class AnalyticsInterceptorChain(
    source: String,
    name: String,
    params: Map<String, Any?>
) : Interceptor.Chain {

    private val request: Request = Request.Builder()
        .url(HttpUrl.Builder().scheme("https").host(source).addPathSegment(name).build())
        .post(JSONObject(params).toString().toRequestBody("application/json".toMediaType()))
        .build()

    override fun request(): Request = request

    override fun proceed(request: Request): Response = Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(200)
        .message("OK")
        .body("".toResponseBody("application/json".toMediaType()))
        .build()

    override fun connection(): Connection? = null

    override fun call(): Call = throw UnsupportedOperationException("Analytics events have no call")

    override fun connectTimeoutMillis(): Int = 0

    override fun withConnectTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain = this

    override fun readTimeoutMillis(): Int = 0

    override fun withReadTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain = this

    override fun writeTimeoutMillis(): Int = 0

    override fun withWriteTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain = this
}
