/*
 * Adds a fixed set of headers to every outgoing OkHttp request: JSON accept and content types, the
 * default locale as a language tag, app and OS versions, an ASCII-only device name and a
 * native-platform marker. When the URL's path segments match one of several endpoint patterns, it
 * also attaches sensor data from CYFMonitor, read on each call. The rebuilt request is then passed
 * on down the chain.
 */
package com.quanorex.android.data.interceptors

import com.akamai.botman.CYFMonitor
import com.quanorex.android.common.utils.DeviceDetails
import java.text.Normalizer
import java.util.Locale
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class HeadersInterceptor(private val deviceDetails: DeviceDetails) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // addHeader appends, so a header the caller already set stays next to these values instead
        // of being replaced.
        val request = original.newBuilder()
            .addHeader("Accept", APPLICATION_JSON)
            .addHeader("Content-Type", APPLICATION_JSON)
            .addHeader(ACCEPT_LANGUAGE, Locale.getDefault().toString().substringBefore("_#").replace("_", "-"))
            .addHeader(REQUEST_APP_VERSION, deviceDetails.getAppVersion())
            .addHeader(REQUEST_OS_VERSION, deviceDetails.getOsVersion())
            .addHeader(REQUEST_DEVICE, cleanInvalidCharacters(deviceDetails.getDeviceName()))
            .addHeader(MOBILE_NATIVE, ANDROID)

        // Segments are compared whole, so "vouchers" does not satisfy the "voucher" check and vice
        // versa.
        val paths = chain.request().url.pathSegments

        // Only the first matching branch runs, so at most one sensor-data header is added, and
        // paths matching no branch get none.
        when {
            AVAILABILITY in paths -> {
                request.addHeader(REQUEST_SENSOR_DATA, CYFMonitor.getSensorData())
            }
            TRAVEL in paths -> {
                request.addHeader(REQUEST_SENSOR_DATA, CYFMonitor.getSensorData())
            }
            // Paired conditions need both segments somewhere in the path, in any order.
            STATUS in paths && AIRPORTS in paths -> {
                request.addHeader(REQUEST_SENSOR_DATA, CYFMonitor.getSensorData())
            }
            ORDER in paths && VOUCHER in paths -> {
                request.addHeader(REQUEST_SENSOR_DATA, CYFMonitor.getSensorData())
            }
            VOUCHERS in paths -> {
                request.addHeader(REQUEST_SENSOR_DATA, CYFMonitor.getSensorData())
            }
            LOCATION in paths && PHONE_CODES in paths -> {
                request.addHeader(REQUEST_SENSOR_DATA, CYFMonitor.getSensorData())
            }
            PARTNERS in paths -> {
                request.addHeader(REQUEST_SENSOR_DATA, CYFMonitor.getSensorData())
            }
            CONTENTS_DATALAKE in paths && STATUS in paths -> {
                request.addHeader(REQUEST_SENSOR_DATA, CYFMonitor.getSensorData())
            }
        }

        return chain.proceed(request.build())
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex then
     * drops every non-ASCII character, so "Café" becomes "Cafe" while characters with no ASCII
     * base disappear entirely.
     */
    private fun cleanInvalidCharacters(input: String): String {
        return Normalizer.normalize(input, Normalizer.Form.NFD).replace("[^\\x00-\\x7F]".toRegex(), "")
    }

    companion object {
        private const val APPLICATION_JSON = "application/json"
        private const val ACCEPT_LANGUAGE = "Accept-Language"
        private const val REQUEST_APP_VERSION = "X-Request-AppVersion"
        private const val REQUEST_OS_VERSION = "X-Request-OsVersion"
        private const val REQUEST_DEVICE = "X-Request-Device"
        private const val REQUEST_SENSOR_DATA = "X-acf-sensor-data"
        private const val MOBILE_NATIVE = "X-Mobile-Native"
        private const val ANDROID = "Android"
        private const val AVAILABILITY = "availability"
        private const val STATUS = "status"
        private const val AIRPORTS = "airports"
        private const val ORDER = "order"
        private const val VOUCHER = "voucher"
        private const val VOUCHERS = "vouchers"
        private const val LOCATION = "location"
        private const val PHONE_CODES = "phone-codes"
        private const val PARTNERS = "partners"
        private const val TRAVEL = "import"
        private const val CONTENTS_DATALAKE = "datalake"
    }

}
