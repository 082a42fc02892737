/*
 * Sealed analytics events, with OnInit as the only one, so when-expressions over them are
 * exhaustive.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

sealed class AnalyticsEvent {
    data object OnInit : AnalyticsEvent()
}
