/*
 * Holds an access and refresh token pair with separate expiry times; isExpired and
 * isRefreshExpired compare each against the current local clock on every read.
 */
package com.quanorex.android.domain.common.entities.auth

import java.time.LocalDateTime

data class EncryptedOauthToken(
    val accessToken: String,
    val refreshToken: String,
    val expirationDate: LocalDateTime,
    val refreshExpirationDate: LocalDateTime,
    val type: OauthTokenType
) {

    val isExpired: Boolean
        get() = LocalDateTime.now().isAfter(expirationDate)

    val isRefreshExpired: Boolean
        get() = LocalDateTime.now().isAfter(refreshExpirationDate)
}
