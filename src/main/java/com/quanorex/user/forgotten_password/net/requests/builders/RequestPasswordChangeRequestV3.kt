/*
 * Email-only payload whose field defaults to an empty string rather than null.
 */
package com.quanorex.user.forgotten_password.net.requests.builders

data class RequestPasswordChangeRequestV3(
    val email: String? = ""
)
