package com.quanorex.android.common.core_ui.utils.urlextension

import android.content.ActivityNotFoundException
import android.content.Context

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Default [NavigationErrorHandler] that shows navigation errors as toast messages.
 */
internal class DefaultNavigationErrorHandler(private val context: Context) : NavigationErrorHandler {
    /**
     * Handles navigation errors.
     *
     * Shows a browser error message when no activity can handle the navigation,
     * and a generic error message otherwise.
     *
     * @param error The error that occurred
     */
    override fun handleNavigationError(error: Exception) {
        // ActivityNotFoundException means no installed app can handle the intent, so the
        // browser-specific message is shown. Every other exception falls back to the generic error
        // text.
        val message = when (error) {
            is ActivityNotFoundException -> UiText.StringResource(R.string.label_web_browser_error)
            else -> UiText.StringResource(R.string.alert_message_generic_error)
        }

        context.showToast(message)
    }
}
