/*
 * Holds the invitation screen's UI state as Compose `MutableState` holders, plus an optional
 * keyboard controller, all supplied from outside. Its methods are small setters, and writing a
 * holder recomposes whatever reads it.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

@Stable
class SendInvitationState(
    val alertState: MutableState<UiAlertModel?>,
    val keyboardController: SoftwareKeyboardController?,
    val genericOtpScreenModel: MutableState<GenericOtpScreenModel?>,
    val otpErrorType: MutableState<OtpErrorType?>
) {
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }

    /**
     * Does nothing when no keyboard controller was provided.
     */
    fun hideKeyboard() {
        keyboardController?.hide()
    }

    /**
     * Clearing the OTP model also clears any OTP error, so the next OTP screen does not open with
     * an old error. Setting a non-null model leaves the current error as it is.
     */
    fun onGenericOtp(model: GenericOtpScreenModel?) {
        genericOtpScreenModel.value = model
        if (model == null) {
            otpErrorType.value = null
        }
    }

    fun onOtpError(error: OtpErrorType?) {
        otpErrorType.value = error
    }

}
