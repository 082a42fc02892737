/*
 * Sealed set of events the generic OTP screen handles: start with an optional screen model, code
 * input, help, resend, and error set or clear.
 */
package com.example.common.features.generic_otp

sealed interface GenericOtpAction {
    data class OnStartOtp(val screenModel: GenericOtpScreenModel?) : GenericOtpAction
    data class UpdateOtpValue(val value: String) : GenericOtpAction
    data object OpenHelpClick : GenericOtpAction
    data object ResendCodeClick : GenericOtpAction
    data object CleanOtpError : GenericOtpAction
    data class OnOtpError(val otpErrorType: OtpErrorType?) : GenericOtpAction
}
