/*
 * Turns VIP lounge invitation UI events into calls on an injected IBAnalyticsBaseInterface. A
 * caller passes one AnalyticsEvent to emitAnalyticEvent, which branches on it. The list and form
 * displays send view events carrying only a screen name. The other six events send link events
 * built from parameter maps. Those maps are merged with Kotlin's map plus operator, where a later
 * entry with the same key replaces an earlier one. Shared base maps supply screen, process and
 * category, and each event adds its action and label. Nothing is stored between calls.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class VipLoungesInvitationsAnalytics @Inject constructor(
    private val ibAnalyticsManager: IBAnalyticsBaseInterface,
) {

    /**
     * The when covers a sealed interface, so a new AnalyticsEvent subtype without a branch here
     * fails to compile instead of being silently dropped.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.OnVipLoungesInvitationBannerShow -> onVipLoungesInvitationBannerShow()
            is AnalyticsEvent.OnVipLoungesInvitationBannerClick -> onVipLoungesInvitationBannerClick()
            is AnalyticsEvent.OnVipLoungesInvitationModalClick -> onVipLoungesInvitationModalClick()
            is AnalyticsEvent.OnVipLoungesInvitationListShow -> ibAnalyticsManager.sendViewEvent(
                SCREEN_NAME_LIST
            )
            is AnalyticsEvent.OnVipLoungesInvitationFormShow -> ibAnalyticsManager.sendViewEvent(
                SCREEN_NAME_DETAIL
            )
            is AnalyticsEvent.OnVipLoungesInvitationBadConditionError -> onVipLoungesInvitationBadConditionError()
            is AnalyticsEvent.OnVipLoungesInvitationSend -> onVipLoungesInvitationSend()
            is AnalyticsEvent.OnVipLoungesInvitationCancel -> onVipLoungesInvitationCancel()
        }
    }

    /**
     * Base map for the invitation detail screen, with action "invitacion". Send and cancel each
     * add only a label, giving five entries.
     */
    private fun getDetailInvitationParameterMap() = mapOf(
        AnalyticsParameters.SCREEN_NAME_EP124 to SCREEN_NAME_DETAIL,
        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_INVITATION
    )

    /**
     * Sends the detail base map plus label "cancelada". onVipLoungesInvitationSend below differs
     * only in its label, "enviada".
     */
    private fun onVipLoungesInvitationCancel() {
        ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
            getDetailInvitationParameterMap()
                + mapOf(AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_CANCEL)
        )
    }

    private fun onVipLoungesInvitationSend() {
        ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
            getDetailInvitationParameterMap()
                + mapOf(AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_SEND)
        )
    }

    /**
     * Built inline rather than from getDetailInvitationParameterMap because its action is
     * "formulario" instead of "invitacion". The screen, process and category are the same.
     */
    private fun onVipLoungesInvitationBadConditionError() {
        ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
            mapOf(
                AnalyticsParameters.SCREEN_NAME_EP124 to SCREEN_NAME_DETAIL,
                AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_FORM,
                AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_ERROR,
            )
        )
    }

    /**
     * Base map for the trip summary screen. It has no action entry, so every caller adds one.
     */
    private fun getMmbTripInfoScreenParameters() = mapOf(
        AnalyticsParameters.SCREEN_NAME_EP124 to "resumen viaje",
        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
    )

    /**
     * The impression event adds action "impresion si" and no label, so it sends four entries.
     */
    private fun onVipLoungesInvitationBannerShow() {
        ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
            getMmbTripInfoScreenParameters()
                    + mapOf(
                AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_IMPRESS,
            )
        )
    }

    /**
     * Shared by both click events. For example, a modal click sends screen "resumen viaje", the
     * MMB process value, category "salas vip", action "clic" and label "modal salas vip".
     */
    private fun getMmbInvitationClickParameterMap() = getMmbTripInfoScreenParameters() +
            mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_CLICK)

    private fun onVipLoungesInvitationModalClick() {
        ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
            getMmbInvitationClickParameterMap()
                    + mapOf(
                AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_MODAL,
            )
        )
    }

    private fun onVipLoungesInvitationBannerClick() {
        ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
            getMmbInvitationClickParameterMap()
                    + mapOf(
                AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_BANNER,
            )
        )
    }

    /**
     * Every event is a payload-free data object, so each is a singleton that is matched by type.
     */
    sealed interface AnalyticsEvent {
        data object OnVipLoungesInvitationBannerShow : AnalyticsEvent
        data object OnVipLoungesInvitationBannerClick : AnalyticsEvent
        data object OnVipLoungesInvitationModalClick : AnalyticsEvent
        data object OnVipLoungesInvitationListShow : AnalyticsEvent
        data object OnVipLoungesInvitationFormShow : AnalyticsEvent
        data object OnVipLoungesInvitationBadConditionError : AnalyticsEvent
        data object OnVipLoungesInvitationSend : AnalyticsEvent
        data object OnVipLoungesInvitationCancel : AnalyticsEvent
    }

    /**
     * These strings are sent as parameter values. Editing one changes the value the analytics
     * backend receives for every event that uses it.
     */
    companion object {

        const val SCREEN_NAME_LIST = "salas vip ib"
        const val SCREEN_NAME_DETAIL = "detalle salas vip ib"
        const val CATEGORY_EP121 = "salas vip"
        const val ACTION_EP122_INVITATION = "invitacion"
        const val ACTION_EP122_FORM = "formulario"
        const val ACTION_EP122_IMPRESS = "impresion si"
        const val ACTION_EP122_CLICK = "clic"

        const val LABEL_EP123_BANNER = "banner salas vip"
        const val LABEL_EP123_MODAL = "modal salas vip"
        const val LABEL_EP123_ERROR = "error num vuelo"
        const val LABEL_EP123_SEND = "enviada"
        const val LABEL_EP123_CANCEL = "cancelada"
    }
}
