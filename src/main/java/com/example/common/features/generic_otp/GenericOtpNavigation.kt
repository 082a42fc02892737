/*
 * Results the OTP screen hands to its host: submit a token and code, resend, go back, clear error.
 */
package com.example.common.features.generic_otp

sealed interface GenericOtpNavigation {
    data class SendOtpValue(val token: String, val code: String) : GenericOtpNavigation
    data object ResendCode : GenericOtpNavigation
    data object NavigateBack : GenericOtpNavigation
    data object CleanError : GenericOtpNavigation
}
