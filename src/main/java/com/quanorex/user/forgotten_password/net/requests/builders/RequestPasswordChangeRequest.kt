/*
 * Payload for a password-change request; both fields are optional and default to null.
 */
package com.quanorex.user.forgotten_password.net.requests.builders

data class RequestPasswordChangeRequest(
        val memberIdentifier: String? = null,
        val email: String? = null)
