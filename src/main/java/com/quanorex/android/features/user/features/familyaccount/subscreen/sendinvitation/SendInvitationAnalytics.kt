/*
 * Turns each event of the invitation screen into one analytics call: a screen view on init, and a
 * link event for every other event. `emitAnalyticEvent` picks the branch for the given
 * `AnalyticsEvent` and builds a parameter map from the fixed constants below. It passes that map
 * to one of two private helpers, and both forward to the injected `analyticsManager`. The class
 * keeps no state between calls, so events can be emitted in any order.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class SendInvitationAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    /**
     * Fixed values sent to analytics. Every link event uses `SEND_INVITATION` as its category, and
     * only the action and label change between events.
     */
    companion object {

        private const val SCREEN_VIEW = " invitar miembro"
        private const val INVITE_MEMBER = "invitar miembro"

        private const val SEND_INVITATION = "envio invitacion"
        private const val INVITATION = "invitacion"
        private const val ERROR_FF_SAME = "mismo titular"
        private const val ERROR_FF_DIFFERENT_AIRLINE = "otro programa"
        private const val COMPANION_CHANGE = "acompañante modificado"
        private const val FREQUENT_COMPANION = "acompañante frecuente"
        private const val FF = "ff"
        private const val ERROR_FF = "error ff"

        private const val KO_BELONGS_SAME = "ko misma cuenta"
        private const val KO_BELONGS = "ko otra cuenta"

        private const val KO = "ko"
        private const val OK = "ok"
    }

    /**
     * The `when` has one branch for each subtype of `AnalyticsEvent`, so a new subtype needs its
     * own branch here to record anything.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            // `OnInit` is the only event that sends a view event. It adds just the process
            // parameter, and `sendViewEvent` supplies the screen name.
            AnalyticsEvent.OnInit -> {
                sendViewEvent(
                    mapOf(
                        AnalyticsParameters.PROCESS_EP95 to "area personal"
                    )
                )
            }
            // The two selection events share the same action and differ only in the label, which
            // records which option was chosen.
            AnalyticsEvent.OnSelectAddFrequentCompanion ->{
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_ACTION_EP122 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_LABEL_EP123 to FREQUENT_COMPANION
                    )
                )
            }
            AnalyticsEvent.OnSelectAddIberiaNumber -> {
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_ACTION_EP122 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_LABEL_EP123 to FF
                    )
                )
            }
            // Both number errors use `ERROR_FF` as the action, and the label tells the same-holder
            // case apart from the other-program case.
            AnalyticsEvent.OnErrorCompanionNumberSame -> {
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ERROR_FF,
                        AnalyticsParameters.EVENT_LABEL_EP123 to ERROR_FF_SAME
                    )
                )
            }
            AnalyticsEvent.OnErrorCompanionNumberAnotherAirline -> {
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ERROR_FF,
                        AnalyticsParameters.EVENT_LABEL_EP123 to ERROR_FF_DIFFERENT_AIRLINE
                    )
                )
            }

            // Save results share `COMPANION_CHANGE` as the action; `KO` marks a failed save and
            // `OK` a successful one.
            AnalyticsEvent.OnCompanionSaveFailNewIberiaNumber -> {
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_ACTION_EP122 to COMPANION_CHANGE,
                        AnalyticsParameters.EVENT_LABEL_EP123 to KO
                    )
                )
            }
            AnalyticsEvent.OnCompanionSaveNewIberiaNumber -> {
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_ACTION_EP122 to COMPANION_CHANGE,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OK
                    )
                )
            }

            // Both membership rejections use `INVITATION` as the action, and the label separates
            // "another account" from "the same account".
            AnalyticsEvent.UserAlreadyBelongsToAnother -> {
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_ACTION_EP122 to INVITATION,
                        AnalyticsParameters.EVENT_LABEL_EP123 to KO_BELONGS
                    )
                )
            }
            AnalyticsEvent.UserAlreadyBelongs -> {
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to SEND_INVITATION,
                        AnalyticsParameters.EVENT_ACTION_EP122 to INVITATION,
                        AnalyticsParameters.EVENT_LABEL_EP123 to KO_BELONGS_SAME
                    )
                )
            }
        }
    }

    /**
     * The screen name is always `SCREEN_VIEW`. The empty default map lets a caller omit
     * parameters, although the only call here passes one.
     */
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = mapOf()) =
        analyticsManager.sendViewEvent(SCREEN_VIEW, params)

    /**
     * Only `extraParams` is named, so any other parameters of `sendLinkEvent` take their defaults.
     * The values must be `String`, which is narrower than the `Any` allowed for view events.
     */
    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) =
        analyticsManager.sendLinkEvent(extraParams = extraParams)

    /**
     * Events a caller can report. None of them carries data, so each one always records the same
     * fixed values.
     */
    sealed interface AnalyticsEvent {
        data object OnInit: AnalyticsEvent
        data object UserAlreadyBelongsToAnother: AnalyticsEvent
        data object UserAlreadyBelongs: AnalyticsEvent
        data object OnSelectAddFrequentCompanion: AnalyticsEvent
        data object OnSelectAddIberiaNumber: AnalyticsEvent
        data object OnErrorCompanionNumberSame: AnalyticsEvent
        data object OnErrorCompanionNumberAnotherAirline: AnalyticsEvent
        data object OnCompanionSaveFailNewIberiaNumber: AnalyticsEvent
        data object OnCompanionSaveNewIberiaNumber: AnalyticsEvent
    }
}
