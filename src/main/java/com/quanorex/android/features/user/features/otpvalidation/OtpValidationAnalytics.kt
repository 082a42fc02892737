/*
 * Turns OTP validation screen events into calls on the injected analytics manager.
 * emitAnalyticEvent sends the screen-opening event as a view event. The other four go out as link
 * events that share the action CODE and differ only in their label. sendAnalyticsLink adds the
 * category, screen name and process entries to each link event before sending it, so callers pass
 * only their own action and label.
 */
package com.quanorex.android.features.user.features.otpvalidation

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_ACTION_EP122
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_CATEGORY_EP121
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_LABEL_EP123
import com.quanorex.android.common.common.analytics.AnalyticsParameters.PROCESS_EP95
import com.quanorex.android.common.common.analytics.AnalyticsParameters.SCREEN_NAME_EP124
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class OtpValidationAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {
    /**
     * The when lists every subtype of the sealed AnalyticsEvent, so a new subtype needs its own
     * branch here.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.InitScreen -> {
                // This is the only view event. Its map holds just the process entry, because
                // sendViewEvent passes the screen name as a separate argument.
                sendViewEvent(mapOf(PROCESS_EP95 to "area personal"))
            }

            AnalyticsEvent.CodeFail -> {
                sendAnalyticsLink(
                    mapOf(
                        EVENT_ACTION_EP122 to CODE,
                        EVENT_LABEL_EP123 to CODE_KO
                    )
                )
            }

            AnalyticsEvent.Help -> {
                sendAnalyticsLink(
                    mapOf(
                        EVENT_ACTION_EP122 to CODE,
                        EVENT_LABEL_EP123 to HELP
                    )
                )
            }

            AnalyticsEvent.ResendCode -> {
                sendAnalyticsLink(
                    mapOf(
                        EVENT_ACTION_EP122 to CODE,
                        EVENT_LABEL_EP123 to RESEND
                    )
                )
            }

            AnalyticsEvent.GenericError -> {
                sendAnalyticsLink(
                    mapOf(
                        EVENT_ACTION_EP122 to CODE,
                        EVENT_LABEL_EP123 to ERROR_SERVER
                    )
                )
            }
        }
    }

    /**
     * Wraps the manager's view call so that every view event reports SCREEN_NAME as its screen
     * name.
     */
    private fun sendViewEvent(
        params: Map<AnalyticsParameters, Any> = emptyMap()
    ) {
        analyticsManager.sendViewEvent(
            screenName = SCREEN_NAME,
            extraParams = params
        )
    }

    /**
     * With Map plus, the right-hand map wins on duplicate keys, so the fixed category, screen name
     * and process cannot be overridden by a caller. For example, CodeFail sends action "codigo",
     * label "ko", category and screen name "cambio email", and process "area personal".
     */
    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(
            extraParams = extraParams + mapOf(
                EVENT_CATEGORY_EP121 to SCREEN_NAME,
                SCREEN_NAME_EP124 to SCREEN_NAME,
                PROCESS_EP95 to "area personal"
            )
        )
    }

    /**
     * The events that OtpValidationAction.SendAnalytics can carry. Each one picks a branch in
     * emitAnalyticEvent.
     */
    sealed interface AnalyticsEvent {
        data object InitScreen : AnalyticsEvent
        data object CodeFail : AnalyticsEvent
        data object Help : AnalyticsEvent
        data object ResendCode : AnalyticsEvent
        data object GenericError : AnalyticsEvent
    }

    companion object {
        /**
         * These literals are the exact values reported to analytics, so editing one changes the
         * reported data.
         */
        private const val SCREEN_NAME = "cambio email"
        private const val CODE = "codigo"
        private const val CODE_KO = "ko"
        private const val HELP = "ayuda"
        private const val RESEND = "reenviar"
        private const val ERROR_SERVER = "error validacion"
    }
}
