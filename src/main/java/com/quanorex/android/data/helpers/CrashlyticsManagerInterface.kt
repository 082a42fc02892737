package com.quanorex.android.data.helpers

/**
 * Reports non-fatal errors to the crash reporter.
 */
interface CrashlyticsManagerInterface {
    fun sendNonFatalException(e: Throwable)

    /**
     * Wraps an HTTP failure so the report carries the request URL and status code in its message.
     */
    class CrashlyticsNetworkException(message: String, cause: Throwable) : Exception(message, cause)
}
