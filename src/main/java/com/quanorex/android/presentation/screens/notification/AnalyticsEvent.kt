/*
 * Sealed event set with one payload-free singleton, SendAnalyticsOnInit.
 */
package com.quanorex.android.presentation.screens.notification

sealed class AnalyticsEvent {
    data object SendAnalyticsOnInit : AnalyticsEvent()
}
