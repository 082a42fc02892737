/*
 * Request model carrying only the login value for a PIN reset.
 */
package com.quanorex.user.common.net.requests

data class ResetPinRequest(
        val login: String
)
