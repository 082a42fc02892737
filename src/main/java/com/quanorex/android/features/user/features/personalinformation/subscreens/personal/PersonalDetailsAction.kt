/*
 * Lists every input the personal details screen can send to its handler, from form edits and
 * button clicks to analytics and OTP results.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

import com.example.common.features.generic_otp.GenericOtpNavigation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface PersonalDetailsAction {
    data class SendAnalytics(
        val analyticsEvent: PersonalDetailsAnalytics.AnalyticsEvent
    ): PersonalDetailsAction

    /**
     * Carries the whole edited field model, not just its new value.
     */
    data class OnUpdateInfo(
        val inputModel: FormInputModel
    ): PersonalDetailsAction

    data object OnUpdateClicked: PersonalDetailsAction

    data object OnPersonalManagementDataClicked: PersonalDetailsAction

    data class OnOtpResponse(val otpResponse: GenericOtpNavigation): PersonalDetailsAction
}
