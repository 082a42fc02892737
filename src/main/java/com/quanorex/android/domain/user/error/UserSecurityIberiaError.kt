/*
 * Models OTP security failures as a sealed IberiaError subtype. Only OtpRequestedError carries
 * session data, and OtpValidationError keeps a code and a type as plain strings.
 */
package com.quanorex.android.domain.user.error

import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData
import com.quanorex.android.domain.core.error.IberiaError

sealed class UserSecurityIberiaError : IberiaError() {
    data class OtpRequestedError(
        val otpSessionData: OtpSessionData
    ): UserSecurityIberiaError()
    data object OtpEmptyError : UserSecurityIberiaError()
    data class OtpValidationError(val code: String, val type: String): UserSecurityIberiaError()
}
