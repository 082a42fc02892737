/*
 * Closed set of analytics events with one case, SendAnalyticsOnInit, carrying no data.
 */
package com.quanorex.common.debug.ui.compose

sealed class AnalyticsEvent {
    data object SendAnalyticsOnInit : AnalyticsEvent()
}
