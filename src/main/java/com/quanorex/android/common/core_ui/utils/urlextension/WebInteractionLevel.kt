package com.quanorex.android.common.core_ui.utils.urlextension

/**
 * Defines the level of interaction required when navigating to web URLs
 */
enum class WebInteractionLevel {
    /**
     * No interaction required - open in Custom Tabs
     */
    NONE,

    /**
     * Light interaction - open in the device browser
     */
    LIGHT,

    /**
     * Deep interaction - intended for an in-app WebView, currently opens the device browser
     */
    DEEP
}
