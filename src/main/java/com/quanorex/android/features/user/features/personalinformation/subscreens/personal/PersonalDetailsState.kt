/*
 * Groups the Compose state holders that a personal details screen needs for alerts, snack bars,
 * the keyboard and the OTP flow, with methods that write them. Each holder is a MutableState
 * passed in from outside, so anything reading the same holders recomposes when these methods
 * change them.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

class PersonalDetailsState(
    val alertState: MutableState<UiAlertModel?>,
    val snackBar: MutableState<CustomSnackBarModel>,
    val keyboardController: SoftwareKeyboardController?,
    val genericOtpScreenModel: MutableState<GenericOtpScreenModel?>,
    val otpErrorType: MutableState<OtpErrorType?>,
) {
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }

    fun showSnackBar(model: CustomSnackBarModel) {
        snackBar.value = model
    }

    /**
     * Hiding resets the holder to a default model instead of null, because the snack bar holder is
     * non-nullable.
     */
    fun hideSnackBar() {
        snackBar.value = CustomSnackBarModel()
    }

    /**
     * With no keyboard controller available, this call does nothing.
     */
    fun hideKeyboard() {
        keyboardController?.hide()
    }

    fun onGenericOtp(model: GenericOtpScreenModel?) {
        genericOtpScreenModel.value = model
    }

    fun onOtpError(error: OtpErrorType?) {
        otpErrorType.value = error
    }
}
