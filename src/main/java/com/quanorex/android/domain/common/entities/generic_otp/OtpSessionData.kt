/*
 * Holds an OTP session's creation and expiry times, email and session code.
 */
package com.quanorex.android.domain.common.entities.generic_otp

data class OtpSessionData(
    val createdAt: Long,
    val expiresAt: Long,
    val email: String,
    val sessionCode : String
)
