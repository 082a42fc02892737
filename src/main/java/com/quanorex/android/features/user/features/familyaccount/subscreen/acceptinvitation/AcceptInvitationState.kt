/*
 * Holds three Compose states for the screen: the alert, the OTP screen model and the OTP error.
 * Each method writes straight into one of them, so composables reading that state recompose.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation

import androidx.compose.runtime.MutableState
import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

class AcceptInvitationState(
    val alertState: MutableState<UiAlertModel?>,
    val genericOtpScreenModel: MutableState<GenericOtpScreenModel?>,
    val otpErrorType: MutableState<OtpErrorType?>,
) {
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }

    fun onGenericOtp(model: GenericOtpScreenModel?) {
        genericOtpScreenModel.value = model
        // Clearing the OTP model also clears its error, so a stale error does not reappear with
        // the next OTP model.
        if (model == null) {
            otpErrorType.value = null
        }
    }

    fun onOtpError(error: OtpErrorType?) {
        otpErrorType.value = error
    }
}
