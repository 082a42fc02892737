/*
 * Declares the closed set of actions the screen can dispatch, so a when over
 * AcceptInvitationAction can handle every variant; each variant carries the data its handler
 * needs.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation

import com.example.common.features.generic_otp.GenericOtpNavigation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel

internal sealed interface AcceptInvitationAction {
    data class OnSendAnalytics(val analytics: AcceptInvitationAnalytics.AnalyticsEvent) : AcceptInvitationAction
    data class OnDateSelected(val model: FormInputModel.InputCustomPickerModel.Date) : AcceptInvitationAction
    data class OnTermsAndCondSwitched(val value: Boolean): AcceptInvitationAction
    /**
     * Carries no data, so a single shared instance stands for every click.
     */
    data object OnContinueClicked: AcceptInvitationAction
    data class OnOtpResponse(val otpResponse: GenericOtpNavigation): AcceptInvitationAction

}
