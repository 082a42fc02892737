package com.quanorex.android.common.core_ui.utils.urlextension

/**
 * Handles navigation errors and shows user-friendly messages.
 *
 * This interface allows you to customize how navigation errors are shown to users.
 * By default, shows toast messages, but you can implement your own handler
 * to show dialogs, snackbars, or send analytics events.
 */
fun interface NavigationErrorHandler {

    /**
     * Handles navigation errors.
     *
     * This method is called when something goes wrong with navigation.
     * It should notify the user about the error.
     *
     * @param error The error that occurred
     */
    fun handleNavigationError(error: Exception)
}
