/*
 * Holds salesforceToken and ibisToken from a single response and converts either one into a domain
 * OauthToken. Expiries are counted from the moment of conversion, so calling a getter later gives
 * later expiry times.
 */
package com.quanorex.android.data.core.dto

import androidx.annotation.Keep
import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import java.io.Serializable
import java.time.LocalDateTime

@Keep
data class OauthTokensWithSFResponseDTO(
    val salesforceToken: NewOauthToken,
    val ibisToken: NewOauthToken,
) : Serializable {

    fun getIbisOauthToken(type: OauthTokenType): OauthToken {
        val currentDate = LocalDateTime.now()
        // A null refresh token becomes an empty string. A null refresh lifetime counts as zero,
        // which makes the refresh expiry equal to the conversion time.
        return OauthToken(
            accessToken = ibisToken.accessToken,
            refreshToken = ibisToken.refreshToken ?: "",
            expirationDate = currentDate.plusSeconds(ibisToken.accessTokenExpiration.toLong()),
            refreshExpirationDate = currentDate.plusSeconds((ibisToken.refreshTokenExpiration ?: 0).toLong()),
            type = type
        )
    }

    fun getSalesforceOauthToken(type: OauthTokenType): OauthToken {
        val currentDate = LocalDateTime.now()
        // This token is always built with an empty refresh token.
        return OauthToken(
            accessToken = salesforceToken.accessToken,
            refreshToken = "",
            expirationDate = currentDate.plusSeconds(salesforceToken.accessTokenExpiration.toLong()),
            refreshExpirationDate = currentDate.plusSeconds((ibisToken.refreshTokenExpiration ?: 0).toLong()),
            type = type
        )
    }

    /**
     * Lifetimes are seconds, since the getters add them to the current time. Both refresh fields
     * may be null.
     */
    @Keep
    data class NewOauthToken(
        val accessToken: String,
        val accessTokenExpiration: Int,
        val refreshToken: String?,
        val refreshTokenExpiration: Int?
    )

}
