/*
 * Holds the fields of a token refresh reply, with snake_case names. It is Serializable, so
 * instances can pass through Java serialization.
 */
package com.quanorex.core.net.responses

import java.io.Serializable

class OauthRefreshTokenSalesforceResponse(
    val access_token: String,
    val signature: String,
    val scope: String,
    val instance_url: String,
    val id: String,
    val token_type: String,
    val issued_at: String
) : Serializable {
}
