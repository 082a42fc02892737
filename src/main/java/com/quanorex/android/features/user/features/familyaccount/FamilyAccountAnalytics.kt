/*
 * Turns family-account screen events into analytics calls on an injected analytics manager.
 * emitAnalyticEvent matches each AnalyticsEvent object to a fixed parameter map. OnInit goes out
 * as a view event tagged with the screen name constant, and every other event goes out as a link
 * event built from a category, an action and a label. The class keeps no state between calls, so
 * events can be emitted in any order and any number of times.
 */
package com.quanorex.android.features.user.features.familyaccount

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_ACTION_EP122
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_CATEGORY_EP121
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_LABEL_EP123
import com.quanorex.android.common.common.analytics.AnalyticsParameters.PROCESS_EP95
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.AccountCreatedPendingActivation
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.InvitationExpired
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.OnAcceptInvitation
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.OnCreateAccountClicked
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.OnInit
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.OnInvitationAccepted
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.OnInvitationCancelled
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.OnInvitationReSend
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.OnInvitationRejected
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.OnInvitationSent
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAnalytics.AnalyticsEvent.OnSendInvitationClicked
import javax.inject.Inject

/**
 * All reporting goes through the single analyticsManager passed in by injection, which is what a
 * test would replace to observe the emitted maps.
 */
class FamilyAccountAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    /**
     * The when covers every object of the sealed AnalyticsEvent interface, so adding a new event
     * fails to compile until it gets a branch here. Nothing is returned; the matching map is
     * handed straight to one of the two private senders.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            // OnInit is the only branch that sends a view event. Its map is inferred as
            // Map<AnalyticsParameters, String>, which still fits sendViewEvent's Any-valued
            // receiver because Map is covariant in its value type.
            OnInit -> mapOf(
                PROCESS_EP95 to "area personal"
            ).sendViewEvent()
            OnCreateAccountClicked -> mapOf(
                EVENT_CATEGORY_EP121 to ACCOUNT_CREATION,
                EVENT_ACTION_EP122 to CLICK,
                EVENT_LABEL_EP123 to CREATE_ACCOUNT
            ).sendAnalyticsLink()
            AccountCreatedPendingActivation -> mapOf(
                EVENT_CATEGORY_EP121 to ACCOUNT_CREATION,
                EVENT_ACTION_EP122 to ACCOUNT,
                EVENT_LABEL_EP123 to PENDING
            ).sendAnalyticsLink()
            OnSendInvitationClicked -> mapOf(
                EVENT_CATEGORY_EP121 to SEND_INVITATION,
                EVENT_ACTION_EP122 to CLICK,
                EVENT_LABEL_EP123 to SEND_INVITATION_ACTION
            ).sendAnalyticsLink()
            OnInvitationSent -> mapOf(
                EVENT_CATEGORY_EP121 to SEND_INVITATION,
                EVENT_ACTION_EP122 to INVITATION,
                EVENT_LABEL_EP123 to SENT_OK
            ).sendAnalyticsLink()
            OnInvitationCancelled -> mapOf(
                EVENT_CATEGORY_EP121 to SEND_INVITATION,
                EVENT_ACTION_EP122 to INVITATION,
                EVENT_LABEL_EP123 to CANCELLED
            ).sendAnalyticsLink()
            OnInvitationReSend -> mapOf(
                EVENT_CATEGORY_EP121 to SEND_INVITATION,
                EVENT_ACTION_EP122 to INVITATION,
                EVENT_LABEL_EP123 to RE_SEND
            ).sendAnalyticsLink()
            // OnAcceptInvitation and OnInvitationAccepted share both category and label. Only the
            // action differs, CLICK here and INVITATION below, so that field alone tells the tap
            // apart from the completed acceptance.
            OnAcceptInvitation -> mapOf(
                EVENT_CATEGORY_EP121 to ACCEPT_INVITATION,
                EVENT_ACTION_EP122 to CLICK,
                EVENT_LABEL_EP123 to ACCEPT
            ).sendAnalyticsLink()
            OnInvitationAccepted -> mapOf(
                EVENT_CATEGORY_EP121 to ACCEPT_INVITATION,
                EVENT_ACTION_EP122 to INVITATION,
                EVENT_LABEL_EP123 to ACCEPT
            ).sendAnalyticsLink()
            OnInvitationRejected -> mapOf(
                EVENT_CATEGORY_EP121 to ACCEPT_INVITATION,
                EVENT_ACTION_EP122 to INVITATION,
                EVENT_LABEL_EP123 to REJECTED
            ).sendAnalyticsLink()
            InvitationExpired -> mapOf(
                EVENT_CATEGORY_EP121 to ACCEPT_INVITATION,
                EVENT_ACTION_EP122 to INVITATION,
                EVENT_LABEL_EP123 to EXPIRED
            ).sendAnalyticsLink()
        }
    }

    /**
     * Passes SCREEN_VIEW as the first argument and the receiver map as the second, so every view
     * event from this class carries the same screen constant.
     */
    private fun Map<AnalyticsParameters, Any>.sendViewEvent() = analyticsManager.sendViewEvent(
        SCREEN_VIEW,
        this
    )

    /**
     * Only extraParams is passed, by name, so any other parameters of sendLinkEvent keep their
     * default values. Category, action and label travel inside this map.
     */
    private fun Map<AnalyticsParameters, String>.sendAnalyticsLink() {
        analyticsManager.sendLinkEvent(
            extraParams = this
        )
    }

    /**
     * Each event is a data object, which has no fields and gives equality and a readable toString,
     * so callers can compare events or log them directly.
     */
    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
        data object OnCreateAccountClicked : AnalyticsEvent
        data object AccountCreatedPendingActivation : AnalyticsEvent
        data object OnSendInvitationClicked : AnalyticsEvent
        data object OnInvitationSent : AnalyticsEvent
        data object OnInvitationCancelled : AnalyticsEvent
        data object OnInvitationReSend : AnalyticsEvent
        data object OnAcceptInvitation : AnalyticsEvent
        data object OnInvitationAccepted : AnalyticsEvent
        data object OnInvitationRejected : AnalyticsEvent
        data object InvitationExpired : AnalyticsEvent
    }

    /**
     * These strings are sent verbatim as parameter values, so editing one changes what the
     * analytics backend receives for every event that uses it. The companion is private, so only
     * this class can use them.
     */
    private companion object {
        const val SCREEN_VIEW = "cuenta familiar"

        const val CREATE_ACCOUNT = "crear cuenta familiar"
        const val CLICK = "clic"
        const val PENDING = "pendiente"

        /**
         * ACCOUNT_CREATION is the category for both the create-account click and the
         * pending-activation result. Those two events differ in both action and label.
         */
        const val ACCOUNT_CREATION = "creacion cuenta"
        const val ACCOUNT = "cuenta"

        const val SEND_INVITATION = "envio invitacion"
        const val SEND_INVITATION_ACTION = "enviar invitacion"
        const val INVITATION = "invitacion"
        const val SENT_OK = "enviada ok"
        const val CANCELLED = "cancelada"
        const val RE_SEND = "reenviada"

        const val ACCEPT_INVITATION = "aceptar invitacion"
        const val ACCEPT = "aceptar"
        const val REJECTED = "rechazada"
        const val EXPIRED = "ko por inactividad"
    }

}
