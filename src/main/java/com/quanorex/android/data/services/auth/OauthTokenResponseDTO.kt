/*
 * Success body from the token endpoint, turned into a domain OauthToken whose expiry times are
 * absolute dates.
 */
package com.quanorex.android.data.services.auth

import com.quanorex.android.domain.entities.auth.OauthToken
import java.io.Serializable
import org.joda.time.DateTime

data class OauthTokenResponseDTO(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val refresh_expires_in: Int,
) : Serializable {

    fun toDomain(type: OauthToken.Type): OauthToken {
        // One shared now keeps both dates on the same base; for example, expires_in 300 and
        // refresh_expires_in 1800 give now plus 5 and now plus 30 minutes.
        val now = DateTime.now()
        return OauthToken(
            accessToken = access_token,
            refreshToken = refresh_token,
            expirationDate = now.plusSeconds(expires_in),
            refreshExpirationDate = now.plusSeconds(refresh_expires_in),
            type = type,
        )
    }
}
