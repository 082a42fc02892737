/*
 * Implements the crash-reporting interface by discarding every exception it receives.
 */
package com.quanorex.android.data.helpers

import javax.inject.Inject

class NoOpCrashlyticsManager @Inject constructor() : CrashlyticsManagerInterface {
    override fun sendNonFatalException(e: Throwable) {
        // Intentionally does nothing.
    }
}
