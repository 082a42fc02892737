/*
 * Turns screen analytics events into calls on the injected analytics manager. OnInit is the only
 * event, and it sends a view event named "seguridad" with no parameters.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class SecurityAndLoginAnalytics
@Inject
constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // The when must cover every AnalyticsEvent subtype, so a new event will not compile until
        // it gets a branch here.
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    // Callers that pass no params send an empty map.
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent("seguridad", params)
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }

    companion object
}
