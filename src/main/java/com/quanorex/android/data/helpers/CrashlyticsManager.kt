/*
 * Reports non-fatal errors to Firebase Crashlytics. A Retrofit HttpException is first wrapped in a
 * network exception, and the request URL and status code are also stored under the "info" custom
 * key.
 */
package com.quanorex.android.data.helpers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import retrofit2.HttpException

class CrashlyticsManager @Inject constructor() : CrashlyticsManagerInterface {

    override fun sendNonFatalException(e: Throwable) {
        val customException = if (e is HttpException) {
            val infoRequest = "url: ${e.response()?.raw()?.request?.url} -- code: ${e.response()?.code()}"
            FirebaseCrashlytics.getInstance().setCustomKey("info", infoRequest)
            CrashlyticsManagerInterface.CrashlyticsNetworkException(infoRequest, e)
        } else {
            null
        }

        // Throwables other than HttpException are recorded unchanged.
        customException?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            ?: FirebaseCrashlytics.getInstance().recordException(e)
    }
}
