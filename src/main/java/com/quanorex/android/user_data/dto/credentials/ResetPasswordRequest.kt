/*
 * Reset-password request pairing a reset token with nested credentials that hold another token.
 */
package com.quanorex.android.user_data.dto.credentials

data class ResetPasswordRequest(
    val passwordResetToken: String,
    val credentials: Credentials
) {
    data class Credentials(
        val token: String
    )
}
