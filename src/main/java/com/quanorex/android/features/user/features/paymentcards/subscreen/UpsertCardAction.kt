/*
 * Lists every user event the card add or edit screen can send to its action handler: form input
 * changes, update, save, delete and its confirmation, the result of the OTP flow, and analytics
 * requests.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen

import com.example.common.features.generic_otp.GenericOtpNavigation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface UpsertCardAction {
    data class OnUpdateInputModel(val model: FormInputModel) : UpsertCardAction
    data object OnUpdateClicked : UpsertCardAction
    data object OnSaveClicked : UpsertCardAction
    data object OnDeleteClicked : UpsertCardAction
    data object OnConfirmDeleteClicked : UpsertCardAction
    /**
     * Carries the navigation result returned from the generic OTP flow back to the screen.
     */
    data class OnOtpResponse(val otpResponse: GenericOtpNavigation) : UpsertCardAction
    data class SendAnalytics(
        val analyticsEvent: UpsertCardAnalytics.AnalyticsEvent
    ) : UpsertCardAction
}
