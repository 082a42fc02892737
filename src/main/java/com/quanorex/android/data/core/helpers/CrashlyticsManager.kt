/*
 * Reports non-fatal errors and log lines to Firebase Crashlytics. Retrofit HTTP failures are
 * wrapped with their URL and status code before recording.
 */
package com.quanorex.android.data.core.helpers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import retrofit2.HttpException

class CrashlyticsManager @Inject constructor() : CrashlyticsManagerInterface {
    override fun sendNonFatalException(e: Throwable, log: String?) {
        log?.let { FirebaseCrashlytics.getInstance().log(it) }
        // Only HttpException gets wrapped; every other throwable is recorded as passed in.
        val toBeLogged = when (e) {
            is HttpException -> {
                // If there is no response, both parts read "null", for example "url: null -- code:
                // null".
                val info = "url: ${e.response()?.raw()?.request?.url} -- code: ${e.response()?.code()}"
                // This single "info" key is overwritten by each HTTP failure, so it shows the
                // latest one.
                FirebaseCrashlytics.getInstance().setCustomKey("info", info)
                CrashlyticsNetworkException(internalMessage = info, cause = e)
            }
            else -> null
        }
        FirebaseCrashlytics.getInstance().recordException(toBeLogged ?: e)
    }

    override fun sendLogsToCrashlytics(log: String) {
        FirebaseCrashlytics.getInstance().log(log)
        // Records a synthetic non-fatal so the buffered log lines are uploaded with a report.
        FirebaseCrashlytics.getInstance().recordException(Throwable("SEND LOGS"))
    }
}
