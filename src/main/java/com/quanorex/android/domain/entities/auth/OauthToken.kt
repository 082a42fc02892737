/*
 * Holds an access and refresh token pair with their expiry times and grant type.
 */
package com.quanorex.android.domain.entities.auth

import org.joda.time.DateTime

data class OauthToken(
    val accessToken: String,
    val refreshToken: String,
    val expirationDate: DateTime,
    val refreshExpirationDate: DateTime,
    val type: Type,
) {

    /**
     * At exactly expirationDate this still returns false, since isAfter needs the current time to
     * be strictly later.
     */
    fun isExpired(): Boolean = DateTime.now().isAfter(expirationDate)

    fun isRefreshExpired(): Boolean = DateTime.now().isAfter(refreshExpirationDate)

    enum class Type {
        PASSWORD, CLIENT
    }
}
