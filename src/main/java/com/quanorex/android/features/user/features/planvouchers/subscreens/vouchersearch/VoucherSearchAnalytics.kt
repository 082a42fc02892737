/*
 * Maps voucher search analytics events onto the injected analytics manager. OnInit, the only
 * event, becomes a view event with a fixed screen name and, by default, an empty parameter map.
 * The when is exhaustive, so any new event type needs its own branch.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class VoucherSearchAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent("consultar bonos", params)
    }


    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }
}
