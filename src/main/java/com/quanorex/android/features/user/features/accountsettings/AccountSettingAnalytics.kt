/*
 * Turns account settings analytics events into calls on the injected analytics manager. Its one
 * event, OnInit, reports a screen view under the account configuration screen name.
 */
package com.quanorex.android.features.user.features.accountsettings

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class AccountSettingAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        with(event) {
            // The when is exhaustive over the sealed AnalyticsEvent, so a new event will not
            // compile until it gets a branch here.
            when (this) {
                AnalyticsEvent.OnInit -> sendViewEvent()
            }
        }
    }

    /**
     * The screen name is fixed, and extra parameters are empty unless a map is passed.
     */
    private fun sendViewEvent(
        params: Map<AnalyticsParameters, Any> = mapOf()
    ) = analyticsManager.sendViewEvent(
        screenName = ANALYTICS_ACCOUNT_CONFIG,
        extraParams = params
    )

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) =
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }

    companion object {
        private const val ANALYTICS_ACCOUNT_CONFIG = "configuracion cuenta"
    }
}
