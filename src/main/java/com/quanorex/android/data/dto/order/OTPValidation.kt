/*
 * OTP session fields from a response; every field may be null.
 */
package com.quanorex.android.data.dto.order

data class OTPValidation(
    val otpSessionId: String?,
    val otpSessionExpired: String?,
    val otpSessionRequested: String?,
    val otpEmail: String?
)
