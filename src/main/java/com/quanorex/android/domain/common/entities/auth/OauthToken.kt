/*
 * The expiry flags are recomputed on each access, and isAfter is strict, so an expiry exactly
 * equal to now still counts as valid.
 */
package com.quanorex.android.domain.common.entities.auth

import java.time.LocalDateTime

data class OauthToken(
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
