/*
 * Turns a token response into absolute expiry times by adding its lifetimes, given in seconds, to
 * the moment of construction. isExpired compares the current time with that instant on every read.
 */
package com.quanorex.core.net.models

import com.quanorex.core.net.responses.OauthTokenResponse
import org.joda.time.DateTime

class OauthToken(oauthTokenResponse: OauthTokenResponse, var type: Type) {
    val accessToken: String
    val refreshToken: String
    val expirationDate: DateTime
    val refreshExpirationDate: DateTime

    val isExpired: Boolean
        get() = DateTime.now().isAfter(expirationDate)

    enum class Type {
        PASSWORD,
        CLIENT
    }

    init {
        accessToken = oauthTokenResponse.access_token
        refreshToken = oauthTokenResponse.refresh_token

        // One shared now makes both expiries count from the same instant; for example, expires_in
        // 300 gives now plus five minutes.
        val now = DateTime.now()
        expirationDate = now.plusSeconds(oauthTokenResponse.expires_in)
        refreshExpirationDate = now.plusSeconds(oauthTokenResponse.refresh_expires_in)
    }
}
