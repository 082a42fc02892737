/*
 * Closed set of actions for OTP validation: opening help, clearing the OTP error, and updating the
 * entered value.
 */
package com.quanorex.android.presentation.screens.securityotp

sealed interface SecurityOtpValidationAction {
    data object NavigateToHelpClick: SecurityOtpValidationAction
    data object CleanOtpError : SecurityOtpValidationAction
    data class UpdateOtpValue(val value: String) : SecurityOtpValidationAction
}
