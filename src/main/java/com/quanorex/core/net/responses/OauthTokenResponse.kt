/*
 * Turns a token response whose lifetimes are counts of seconds into a domain OauthToken with
 * absolute expiry times, for a token type the caller chooses.
 */
package com.quanorex.core.net.responses

import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import java.io.Serializable
import java.time.LocalDateTime

class OauthTokenResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val refresh_expires_in: Int
) : Serializable {

    fun toDomain(type: OauthTokenType): OauthToken {
        // One clock reading anchors both expiries, so expires_in 300 yields exactly now plus 300
        // seconds.
        val now = LocalDateTime.now()
        return OauthToken(
            accessToken = access_token,
            refreshToken = refresh_token,
            expirationDate = now.plusSeconds(expires_in.toLong()),
            refreshExpirationDate = now.plusSeconds(refresh_expires_in.toLong()),
            type = type
        )
    }
}
