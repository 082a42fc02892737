/*
 * Holds the change-password screen's UI state in Compose MutableState holders that the caller
 * supplies, and offers methods that write to them so that any composable reading them recomposes.
 * Alerts, OTP screen data and OTP errors are shown by setting a value and cleared by setting null.
 * The snack bar is reset to a default model instead.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

class ChangePasswordState(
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

    fun hideKeyboard() {
        // Does nothing when no keyboard controller is available, because the controller is
        // nullable.
        keyboardController?.hide()
    }

    fun showSnackBar(model: CustomSnackBarModel) {
        snackBar.value = model
    }

    fun hideSnackBar() {
        // Hiding resets to a default-constructed model rather than null, because the snack bar
        // state is non-nullable.
        snackBar.value = CustomSnackBarModel()
    }

    fun onGenericOtp(model: GenericOtpScreenModel?) {
        genericOtpScreenModel.value = model
    }

    fun onOtpError(error: OtpErrorType?) {
        otpErrorType.value = error
    }
}
