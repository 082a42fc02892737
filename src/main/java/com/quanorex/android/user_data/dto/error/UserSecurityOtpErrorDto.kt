/*
 * OTP error with a code and a type, plus nullable data holding the session code, email, and code
 * creation and expiry times.
 */
package com.quanorex.android.user_data.dto.error

data class UserSecurityOtpErrorDto(
    val code: String?,
    val data: OtpDataDto?,
    val type: String?
) {
data class OtpDataDto(
    val code_created_at: Long,
    val code_expires_at: Long,
    val email: String,
    val session_code: String
)

}
