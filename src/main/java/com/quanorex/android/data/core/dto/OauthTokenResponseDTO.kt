/*
 * Turns a token response whose lifetimes are given in seconds into a domain OauthToken with
 * absolute expiry times.
 */
package com.quanorex.android.data.core.dto

import androidx.annotation.Keep
import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import java.io.Serializable
import java.time.LocalDateTime

@Keep
data class OauthTokenResponseDTO(
        val access_token: String,
        val expires_in: Int,
        val refresh_token: String,
        val refresh_expires_in: Int
): Serializable {
    fun toDomain(type: OauthTokenType): OauthToken {
        // Both expiries are counted from this one clock reading. For example, expires_in of 300
        // gives now plus five minutes. LocalDateTime carries no time zone.
        val currentDate = LocalDateTime.now()
        return OauthToken(
                access_token, refresh_token,
                expirationDate = currentDate.plusSeconds(expires_in.toLong()),
                refreshExpirationDate = currentDate.plusSeconds(refresh_expires_in.toLong()),
                type = type
        )
    }
}
