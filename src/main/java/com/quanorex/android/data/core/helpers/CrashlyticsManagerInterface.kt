package com.quanorex.android.data.core.helpers

/**
 * Reports non-fatal errors and logs to the crash reporter; log, when given, is sent before the error.
 */
interface CrashlyticsManagerInterface {
    fun sendNonFatalException(e: Throwable, log: String? = null)

    fun sendLogsToCrashlytics(log: String)
}

/**
 * Wraps an HTTP failure so the report carries the request URL and status code in its message.
 */
class CrashlyticsNetworkException(internalMessage: String, cause: Throwable) : Exception(internalMessage, cause)
