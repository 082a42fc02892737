/*
 * Adds a fixed set of JSON, locale and device headers to every outgoing request and then forwards
 * it down the chain. For some endpoints it also adds a sensor-data header produced by CYFMonitor.
 * Whether that header is added depends on two checks. One looks at whole path segments of the
 * request URL. The other matches URL fragments from a remote configuration list that is read on
 * every call. The device name passes through cleanInvalidCharacters so that the header value holds
 * only ASCII.
 */
package com.quanorex.android.data.core.interceptors

import android.os.Build
import com.akamai.botman.CYFMonitor
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
class HeadersInterceptor @Inject constructor(
    private val deviceDetails: DeviceDetails,
    private val remoteConfiguration: RemoteConfiguration
) : Interceptor {

    companion object {
        private const val AKAMAI_HEADER = "X-acf-sensor-data"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header already on the incoming request ends
        // up with two values. For Accept-Language, a locale string such as "en_US" becomes
        // "en-US", and "sr_RS_#Latn" has its script suffix cut to give "sr-RS".
        val requestBuilder: Request.Builder = chain.request().newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept-Language", Locale.getDefault().toString().substringBefore("_#").replace("_", "-"))
            .addHeader("X-Request-AppVersion", deviceDetails.appVersion)
            .addHeader("X-Request-OsVersion", deviceDetails.osVersion)
            .addHeader("X-Request-Device", cleanInvalidCharacters(deviceDetails.deviceName))
            .addHeader("X-Mobile-Native", "Android")
            .addHeader("User-Agent", "Iberia/448501 okhttp/5.3.2 Android/${Build.VERSION.RELEASE}")

        // The list is fetched on each request, so a change in remote configuration applies to
        // later calls without rebuilding the client.
        val akamaiBasePaths = remoteConfiguration.stringList(RemoteConfigurationsKeys.AKAMAI_ENDPOINTS.key)

        val url = chain.request().url
        val pathSegments = url.pathSegments
        // Named checks compare whole path segments, and a pair needs both segments present in any
        // order. For example, /v1/status/airports matches but /v1/airport-status does not. The
        // remote list, by contrast, is a plain substring test on the full URL, including the
        // query.
        val shouldAddAkamai = "availability" in pathSegments ||
            "import" in pathSegments ||
            ("status" in pathSegments && "airports" in pathSegments) ||
            ("order" in pathSegments && "voucher" in pathSegments) ||
            "vouchers" in pathSegments ||
            "booking" in pathSegments ||
            ("location" in pathSegments && "phone-codes" in pathSegments) ||
            ("partners" in pathSegments && "prlm-mbm" in pathSegments) ||
            ("datalake" in pathSegments && "status" in pathSegments) ||
            "reset-password" in pathSegments ||
            akamaiBasePaths.any { basePath ->
                url.toString().contains(basePath)
            }

        if (shouldAddAkamai) {
            requestBuilder.addHeader(AKAMAI_HEADER, CYFMonitor.getSensorData())
        }

        // The pre token is read but not attached to the request
        remoteConfiguration.string(RemoteConfigurationsKeys.AKAMAI_PRE_TOKEN.key)

        return chain.proceed(requestBuilder.build())
    }

    private fun cleanInvalidCharacters(input: String): String {
        // NFD splits an accented letter into its base letter and a combining mark. Removing
        // non-ASCII then keeps the base, so "Café" becomes "Cafe". Characters with no ASCII base,
        // such as "中", are dropped, so a fully non-ASCII name gives an empty header value.
        val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
        return "[^\\x00-\\x7F]".toRegex().replace(normalized, "")
    }
}
