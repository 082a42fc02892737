/*
 * Sends OTP analytics as link events through the injected analytics manager. emitAnalyticEvent
 * picks a two-entry parameter map for each AnalyticsEvent case and passes it to sendAnalyticsLink.
 * Every map shares the CODE action value, and only the label entry differs between cases.
 */
package com.example.common.features.generic_otp

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_ACTION_EP122
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_LABEL_EP123
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class GenericOtpAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

    /**
     * The when covers every case of the sealed AnalyticsEvent, so adding a case will not compile
     * until a branch is added here. For example, ResendCode sends action CODE and label RESEND.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.CodeFail -> sendAnalyticsLink(
                mapOf(
                    EVENT_ACTION_EP122 to CODE,
                    EVENT_LABEL_EP123 to CODE_KO,
                )
            )

            AnalyticsEvent.Help -> sendAnalyticsLink(
                mapOf(
                    EVENT_ACTION_EP122 to CODE,
                    EVENT_LABEL_EP123 to HELP
                )
            )

            AnalyticsEvent.ResendCode -> sendAnalyticsLink(
                mapOf(
                    EVENT_ACTION_EP122 to CODE,
                    EVENT_LABEL_EP123 to RESEND,
                )
            )

            AnalyticsEvent.GenericError -> sendAnalyticsLink(
                mapOf(
                    EVENT_ACTION_EP122 to CODE,
                    EVENT_LABEL_EP123 to ERROR_SERVER,
                )
            )
        }
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) =
        analyticsManager.sendViewEvent(SCREEN_NAME, params)

    /**
     * Passes only extraParams by name, so any other parameters of sendLinkEvent fall back to their
     * defaults.
     */
    private fun sendAnalyticsLink(
        extraParams: Map<AnalyticsParameters, String>
    ) = analyticsManager.sendLinkEvent(
        extraParams = extraParams
    )

    /**
     * Every case is a stateless object, so callers pass the singleton, as in
     * emitAnalyticEvent(AnalyticsEvent.Help).
     */
    sealed interface AnalyticsEvent {
        data object CodeFail : AnalyticsEvent
        data object Help : AnalyticsEvent
        data object ResendCode : AnalyticsEvent
        data object GenericError : AnalyticsEvent
    }

    companion object {
        private const val SCREEN_NAME = "cambio email"
        private const val CODE = "codigo"
        private const val CODE_KO = "ko"
        private const val ERROR_SERVER = "error validacion"
        private const val HELP = "ayuda"
        private const val RESEND = "reenviar"
    }
}
