/*
 * Turns AnalyticsEvent values into calls on the injected analytics manager, its only state. For
 * OnInit, emitAnalyticEvent sends a view event under SCREEN_NAME with one process parameter.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class AcceptInvitationAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            // Each new AnalyticsEvent member needs its own branch here to be reported.
            AnalyticsEvent.OnInit-> {
                sendViewEvent(mapOf(AnalyticsParameters.PROCESS_EP95 to "area personal"))
            }
        }
    }

    /**
     * The empty default map lets a view be sent with only the screen name.
     */
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = mapOf()) {
        analyticsManager.sendViewEvent(
            screenName = SCREEN_NAME,
            extraParams = params
        )
    }

    /**
     * Sends a link event without a screen name.
     */
    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEvent(
            extraParams = extraParams
        )
    }

    companion object {
        private const val SCREEN_NAME = "aceptar invitacion"
    }

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }
}
