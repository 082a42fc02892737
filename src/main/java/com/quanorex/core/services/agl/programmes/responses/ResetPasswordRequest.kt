/*
 * Request body pairing a password reset token with nested credentials.
 */
package com.quanorex.core.services.agl.programmes.responses

data class ResetPasswordRequest(val passwordResetToken: String, val credentials: Credentials) {

    data class Credentials (val token: String)
}
