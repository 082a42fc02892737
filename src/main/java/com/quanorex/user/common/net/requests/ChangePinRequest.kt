/*
 * Request model nesting a required token inside Credentials, alongside a nullable oldToken at the
 * top level.
 */
package com.quanorex.user.common.net.requests

// Requests ------------------------------------------------------------------------------------- //
data class ChangePinRequest(
    val credentials: Credentials,
    val oldToken: String?
) {

    data class Credentials(
        val token: String
    )

}
