/*
 * Login response carrying two tokens. Each getter turns one of them into a domain OauthToken, with
 * expiry dates computed from a single now.
 */
package com.quanorex.android.data.services.auth

import com.quanorex.android.domain.entities.auth.OauthToken
import java.io.Serializable
import org.joda.time.DateTime

data class OauthTokensWithSFResponseDTO(
    val salesforceToken: NewOauthToken,
    val ibisToken: NewOauthToken
) : Serializable {

    data class NewOauthToken(
        val accessToken: String,
        val accessTokenExpiration: Int,
        val refreshToken: String?,
        val refreshTokenExpiration: Int?,
    )

    /**
     * Access token and its expiry come from the first token; the refresh token is always empty and
     * the refresh expiry is read from ibisToken.
     */
    fun getSalesforceOauthToken(type: OauthToken.Type): OauthToken {
        val now = DateTime.now()
        return OauthToken(
            accessToken = salesforceToken.accessToken,
            refreshToken = "",
            expirationDate = now.plusSeconds(salesforceToken.accessTokenExpiration),
            refreshExpirationDate = now.plusSeconds(ibisToken.refreshTokenExpiration ?: 0),
            type = type,
        )
    }

    /**
     * A null refresh expiry counts as 0 seconds, so refreshExpirationDate equals now.
     */
    fun getIbisOauthToken(type: OauthToken.Type): OauthToken {
        val now = DateTime.now()
        return OauthToken(
            accessToken = ibisToken.accessToken,
            refreshToken = ibisToken.refreshToken ?: "",
            expirationDate = now.plusSeconds(ibisToken.accessTokenExpiration),
            refreshExpirationDate = now.plusSeconds(ibisToken.refreshTokenExpiration ?: 0),
            type = type,
        )
    }
}
