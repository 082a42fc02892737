package com.quanorex.android.common.core_ui.components.otp

import com.quanorex.android.common.common.Constants

/**
 * Data class representing the state of an OTP input field.
 *
 * @param otpLength The required length of the OTP code.
 * @param enable Indicates whether the OTP input field is enabled.
 * @param hasError Indicates whether the OTP input is in an error state.
 * @param isExpired Indicates whether the OTP code has expired.
 * @param value The current value entered by the user.
 */
data class OtpInputModel(
    val otpLength: Int = Constants.Otp.DEFAULT_OTP_LENGTH,
    val enable: Boolean = true,
    val hasError: Boolean = false,
    val isExpired: Boolean = false,
    val value: String = ""
) {
    /**
     * True when either flag is set, so an expired code with hasError false is still treated as an
     * error.
     */
    fun hasErrorOrExpired() = isExpired || hasError
}
