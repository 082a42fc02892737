/*
 * Turns screen analytics events into calls on the injected analytics manager. The only event,
 * OnInit, sends a view event with the fixed screen name and no parameters.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class PersonalDetailsAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    /**
     * The when is exhaustive over the sealed AnalyticsEvent, so a new event will not compile until
     * it gets a branch here.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent("datos personales", params)
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>){
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }

    internal companion object
}
