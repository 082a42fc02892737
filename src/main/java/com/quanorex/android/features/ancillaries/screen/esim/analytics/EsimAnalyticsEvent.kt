/*
 * These are the events EsimAnalytics reports. View and click events carry the seven-day flag and
 * tier that choose the screen name, while walkthrough steps carry only their index.
 */
package com.quanorex.android.features.ancillaries.screen.esim.analytics

sealed interface EsimAnalyticsEvent {
    data class SendViewEsimScreen(val isMoreThan7Days: Boolean, val tier: String) : EsimAnalyticsEvent
    data class SendClickKnowHolafly(val isMoreThan7Days: Boolean, val tier: String) : EsimAnalyticsEvent
    data class SendClickHowToGetEsim(val isMoreThan7Days: Boolean, val tier: String) : EsimAnalyticsEvent
    data class SendWalkthroughStep(val stepIndex: Int) : EsimAnalyticsEvent
}
