/*
 * Holds two tokens from one response and builds a domain OauthToken from either one. Each getter
 * reads the clock itself and adds each lifetime in seconds to that reading.
 */
package com.quanorex.core.net.responses

import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import java.io.Serializable
import java.time.LocalDateTime

class OauthTokensWithSFResponse(
    val salesforceToken: NewOauthToken,
    val ibisToken: NewOauthToken,
) : Serializable {

    /**
     * Lifetimes are counts of seconds, and the refresh fields may be null.
     */
    data class NewOauthToken(
        val accessToken: String,
        val accessTokenExpiration: Int,
        val refreshToken: String?,
        val refreshTokenExpiration: Int?,
    )

    fun getIbisOauthToken(type: OauthTokenType): OauthToken {
        val now = LocalDateTime.now()
        /**
         * A null refresh token becomes an empty string. A null refresh lifetime counts as 0, so
         * the refresh expiry then equals the moment of the call.
         */
        return OauthToken(
            accessToken = ibisToken.accessToken,
            refreshToken = ibisToken.refreshToken ?: "",
            expirationDate = now.plusSeconds(ibisToken.accessTokenExpiration.toLong()),
            refreshExpirationDate = now.plusSeconds((ibisToken.refreshTokenExpiration ?: 0).toLong()),
            type = type
        )
    }

    fun getSalesforceOauthToken(type: OauthTokenType): OauthToken {
        val now = LocalDateTime.now()
        // The refresh token here is always an empty string.
        return OauthToken(
            accessToken = salesforceToken.accessToken,
            refreshToken = "",
            expirationDate = now.plusSeconds(salesforceToken.accessTokenExpiration.toLong()),
            refreshExpirationDate = now.plusSeconds((ibisToken.refreshTokenExpiration ?: 0).toLong()),
            type = type
        )
    }
}
