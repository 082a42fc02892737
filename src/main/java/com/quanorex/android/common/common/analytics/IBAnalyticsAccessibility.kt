package com.quanorex.android.common.common.analytics

/**
 * This interface defines how accessibility data is sent to analytics
 */
interface IBAnalyticsAccessibility {

    /**
     * Takes no arguments, so implementers gather the accessibility state to send themselves.
     */
    fun sendAccessibilityParameters()
}
