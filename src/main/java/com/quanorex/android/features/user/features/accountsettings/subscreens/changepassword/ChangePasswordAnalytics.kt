/*
 * Turns change-password analytics events into calls on the injected analytics manager. Callers
 * pass an AnalyticsEvent to emitAnalyticEvent, which maps each event type to a send. OnInit is the
 * only event and reports a screen view under VIEW_NAME with no extra parameters.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

@Suppress("NonBooleanPropertyPrependedWithIs")
class ChangePasswordAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface,
) {

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }

    companion object {
        const val VIEW_NAME = "cambio de contrasenia"
    }

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // The when covers every case of the sealed interface, so adding an event fails to compile
        // until it is mapped here.
        when (event) {
            is AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = mapOf()) {
        analyticsManager.sendViewEvent(
            screenName = VIEW_NAME,
            extraParams = params
        )
    }

    private fun sendAnalyticsLink(
        extraParams: Map<AnalyticsParameters, String>
    ) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(
            extraParams = extraParams
        )
    }
}
