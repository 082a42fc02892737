/*
 * Satisfies CrashlyticsManagerInterface with methods that do nothing, so every report and log is
 * discarded.
 */
package com.quanorex.android.data.core.helpers

import javax.inject.Inject

class NoOpCrashlyticsManager @Inject constructor() : CrashlyticsManagerInterface {
    override fun sendNonFatalException(e: Throwable, log: String?) {
        // stub
    }

    override fun sendLogsToCrashlytics(log: String) {
        // stub
    }
}
