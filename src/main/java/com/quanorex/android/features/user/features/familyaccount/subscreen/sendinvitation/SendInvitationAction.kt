/*
 * Defines the closed set of events the send-invitation screen can raise. Events without data are
 * singleton objects, and events with data are data classes wrapping their payload, so a `when`
 * over this sealed type can be exhaustive without an else branch.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation

import com.example.common.features.generic_otp.GenericOtpNavigation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel

sealed interface SendInvitationAction {
    data object OnBackClicked : SendInvitationAction

    data object OnAddCompanionSelected : SendInvitationAction

    data object OnAddIbClubSelected : SendInvitationAction

    data class OnCompanionSelected(val companion: FrequentCompanionModel) : SendInvitationAction

    /**
     * Carries the whole updated text input model rather than only its text.
     */
    data class OnIbClubModelChange(val model: FormInputModel.InputTextModel) : SendInvitationAction

    data object OnContinueClicked : SendInvitationAction

    data class OnOtpResponse(val otpResponse: GenericOtpNavigation) : SendInvitationAction

    /**
     * Wraps a single analytics event so it is dispatched the same way as the other actions.
     */
    data class OnSendAnalytics(val analytics: SendInvitationAnalytics.AnalyticsEvent) : SendInvitationAction

    data object OnDoneKeyboardClicked : SendInvitationAction

    /**
     * Carries the switch's new boolean state.
     */
    data class OnTermsAndCondSwitched(val value: Boolean) : SendInvitationAction
}
