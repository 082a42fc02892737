/*
 * Holds the UI state of the add-or-edit card screen. Each setter writes one of the MutableState
 * objects passed in, so composables that read them recompose, and hideKeyboard only calls the
 * optional keyboard controller.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

class UpsertCardState(
    val alertState: MutableState<UiAlertModel?>,
    val keyboardController: SoftwareKeyboardController?,
    val snackBar: MutableState<CustomSnackBarModel>,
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
     * Does nothing when no keyboard controller was supplied.
     */
    fun hideKeyboard() {
        keyboardController?.hide()
    }

    fun showSnackBar(model: CustomSnackBarModel) {
        snackBar.value = model
    }

    fun hideSnackBar() {
        // An empty model stands for "no snackbar"
        snackBar.value = CustomSnackBarModel()
    }

    /**
     * Passing null clears the OTP screen model.
     */
    fun onGenericOtp(model: GenericOtpScreenModel?) {
        genericOtpScreenModel.value = model
    }

    /**
     * Passing null clears the OTP error.
     */
    fun onOtpError(error: OtpErrorType?) {
        otpErrorType.value = error
    }
}
