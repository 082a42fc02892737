/*
 * Turns the vouchers screen's analytics events into view events sent through the injected
 * analytics manager. Each event maps to one call, and OnInit sends the fixed page name with an
 * empty parameter map.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class VouchersAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {
    companion object {
        private const val ONINIT_PV_EVENT = "tus bonos"
    }
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // The when is exhaustive over the sealed interface, so adding an event type forces a new
        // branch here.
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent(ONINIT_PV_EVENT, params)
    }

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }
}
