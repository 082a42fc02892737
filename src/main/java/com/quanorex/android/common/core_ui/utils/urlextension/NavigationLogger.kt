package com.quanorex.android.common.core_ui.utils.urlextension

/**
 * Interface for handling navigation logging.
 *
 * This allows you to customize how navigation events are logged,
 * send to analytics services, or handled in different build variants.
 */
interface NavigationLogger {
    /**
     * Logs debug information about navigation.
     *
     * This method is called during normal navigation operations
     * to provide debugging information.
     *
     * @param tag A tag to identify the log source
     * @param message The debug message to log
     */
    fun logDebug(tag: String, message: String)

    /**
     * Logs warning about navigation issues.
     *
     * This method is called when something might be wrong
     * but isn't a critical error.
     *
     * @param tag A tag to identify the log source
     * @param message The warning message to log
     */
    fun logWarning(tag: String, message: String)

    /**
     * Logs errors that occurred during navigation.
     *
     * This method is called when navigation fails
     * or when critical errors occur.
     *
     * @param tag A tag to identify the log source
     * @param message The error message to log
     * @param throwable Optional exception details
     */
    fun logError(tag: String, message: String, throwable: Throwable? = null)
}
