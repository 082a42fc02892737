/*
 * Adds headers to every outgoing request, then passes the rebuilt request down the OkHttp chain.
 * It copies the request and sets JSON accept and content types, a language tag from the default
 * locale, app, OS and device values from DeviceDetails, and a fixed user agent. Requests whose
 * path segments match one of several endpoint patterns also get sensor data from CYFMonitor.
 * Non-production environments get an extra Authorization2 header when remote configuration
 * supplies one and enables it. The request proceeds only after all headers are in place.
 */
package com.quanorex.core.net.interceptors

import android.os.Build
import com.akamai.botman.CYFMonitor
import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import com.quanorex.core.utils.DeviceDetails
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor appends headers to all the api calls.
 */
@Singleton
class HeadersInterceptor @Inject constructor (
        private val deviceDetails: DeviceDetails
) : Interceptor {
    companion object {
        private const val AKAMAI_HEADER = "X-acf-sensor-data"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // addHeader appends rather than replaces, so a request that already has Accept or
        // Content-Type sends both values.
        val requestBuilder = chain.request()
                .newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")

        // Locale.toString uses underscores, so es_ES becomes es-ES for Accept-Language. A script
        // or extension suffix ("zh_CN_#Hans") is dropped, so that becomes zh-CN.
        val localeString = Locale.getDefault().toString().substringBefore("_#").replace("_","-")

        // OkHttp rejects header values with non-ASCII characters, which is why the device name is
        // cleaned first; appVersion and osVersion are passed through as they are.
        requestBuilder.addHeader("Accept-Language", localeString)
                .addHeader("X-Request-AppVersion", deviceDetails.appVersion)
                .addHeader("X-Request-OsVersion", deviceDetails.osVersion)
                .addHeader("X-Request-Device", cleanInvalidCharacters(deviceDetails.deviceName))
                .addHeader("X-Mobile-Native", "Android")
                .addHeader("User-Agent", "Iberia/426 okhttp/4.2.2 Android/${Build.VERSION.RELEASE}")

        // Akamai sensor data is only attached to these endpoints
        chain.request().url.pathSegments.let {
            // Segments match only as whole path segments, so /v1/booking/42 matches but
            // /v1/bookings does not. Paired names may appear in any order. when takes only the
            // first matching branch, so at most one sensor header is added.
            when {
                "availability" in it -> {
                    // Sensor data is fetched fresh for each matching request at the moment it is
                    // sent.
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }
                "import" in it -> {
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }
                "status" in it && "airports" in it -> {
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }
                "order" in it && "voucher" in it -> {
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }
                "vouchers" in it -> {
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }
                "booking" in it -> {
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }
                "location" in it && "phone-codes" in it -> {
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }

                "partners" in it && "prlm-mbm" in it -> {
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }
                "datalake" in it && "status" in it -> {
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }
                "reset-password" in it -> {
                    val cyfData = CYFMonitor.getSensorData()
                    requestBuilder.addHeader(AKAMAI_HEADER, cyfData)
                }
            }
        }

        // Remote configuration is read on every request, so a config change applies from the next
        // call onward.
        val preEnvironmentHeader = RemoteConfigurationService.getPreEnvironmentHeader()

        if(Environment.currentEnvironment != AppEnvironment.Environments.PROD && preEnvironmentHeader != null && preEnvironmentHeader.enabled) {
            requestBuilder.addHeader("Authorization2", preEnvironmentHeader.token)
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * NFD splits accented letters into a base letter and a combining mark, then the regex removes
     * every character above 0x7F. For example, "Café" becomes "Cafe", while characters with no
     * ASCII base letter vanish entirely.
     */
    private fun cleanInvalidCharacters(input: String): String {
        val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
        val pattern = "[^\\x00-\\x7F]".toRegex()
        return normalized.replace(pattern, "")
    }

}
