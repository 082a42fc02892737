/*
 * Turns confirm-birth analytics events into calls on the injected analytics manager.
 * emitAnalyticEvent matches each event once. OnInit sends a screen-view event under the fixed
 * screen name, with a process parameter. The other three send link events that carry the click
 * action and a label naming the button pressed. All names and labels come from the private
 * constants in the companion object.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class ConfirmBirthAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
        data object OnConfirmAndContinue : AnalyticsEvent
        data object OnUpdateDate : AnalyticsEvent
        data object GoToPersonalData : AnalyticsEvent
    }

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent(mapOf(AnalyticsParameters.PROCESS_EP95 to "area personal"))
            // Sent as a link event, like the two below.
            AnalyticsEvent.OnConfirmAndContinue -> sendAnalyticsLink(
                mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to EVENT_CLICK,
                    AnalyticsParameters.EVENT_LABEL_EP123 to EVENT_CONFIRM
                )
            )
            AnalyticsEvent.OnUpdateDate -> sendAnalyticsLink(
                mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to EVENT_CLICK,
                    AnalyticsParameters.EVENT_LABEL_EP123 to EVENT_UPDATE
                )
            )
            // GoToPersonalData is tracked with the add-date label rather than with a label of its
            // own.
            AnalyticsEvent.GoToPersonalData -> sendAnalyticsLink(
                mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to EVENT_CLICK,
                    AnalyticsParameters.EVENT_LABEL_EP123 to EVENT_ADD_DATE
                )
            )
        }
    }

    /**
     * params defaults to an empty map, but the only caller passes the process parameter.
     */
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent(SCREEN_VIEW, params)
    }

    /**
     * Only extraParams is passed, by name, so any other parameters of sendLinkEvent keep their
     * defaults.
     */
    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEvent(extraParams = extraParams)
    }

    companion object {
        private const val SCREEN_VIEW = "creacion cuenta"
        private const val EVENT_CLICK = "clic"
        private const val EVENT_CONFIRM = "confirmar fecha"
        private const val EVENT_UPDATE = "actualizar fecha"
        private const val EVENT_ADD_DATE = "añadir fecha"
    }
}
