/*
 * Sealed set of analytics events; its single case asks for sending on init.
 */
package com.quanorex.android.presentation.screens.more

sealed class AnalyticsEvent {
    data object SendAnalyticsOnInit: AnalyticsEvent()
}
