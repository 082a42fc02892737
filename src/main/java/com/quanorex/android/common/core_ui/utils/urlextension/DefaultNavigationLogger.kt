/*
 * Sends the three NavigationLogger levels to android.util.Log under the caller's tag.
 */
package com.quanorex.android.common.core_ui.utils.urlextension

import android.util.Log

/**
 * Default [NavigationLogger] that writes navigation events to Logcat.
 */
internal object DefaultNavigationLogger : NavigationLogger {
    override fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    /**
     * throwable may be null, and then only the message is logged.
     */
    override fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
