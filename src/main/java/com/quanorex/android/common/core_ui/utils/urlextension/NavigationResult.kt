package com.quanorex.android.common.core_ui.utils.urlextension

/**
 * Represents the result of a navigation attempt
 */
sealed class NavigationResult {
    /**
     * Navigation was successful
     */
    object Success : NavigationResult()

    /**
     * Navigation failed with an error
     */
    data class Error(
        val exception: Exception,
        val message: String
    ) : NavigationResult()

    /**
     * Navigation fell back to a different method
     */
    data class Fallback(
        val reason: String
    ) : NavigationResult()
}
