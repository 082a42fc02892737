/*
 * Token-endpoint error body whose predicates classify a failure by exact string matches on error
 * and error_description. Constants sit on the left of each comparison, so a null field never
 * matches, and with both fields null every predicate returns false.
 */
package com.quanorex.android.data.services.auth

import com.squareup.moshi.Json

data class OauthTokenErrorResponseDTO(
    val error: String? = null,
    @Json(name = "error_description")
    val errorDescription: String? = null,
) {
    /**
     * Both fields must match; the right description paired with any other error returns false.
     */
    fun userTokenIsInvalid(): Boolean = TOKEN_INVALID == errorDescription && UNAUTHORIZED == error

    /**
     * True when any one check holds: the description is the disabled value, or the error is either
     * blocked code.
     */
    fun userIsLocked(): Boolean = (USER_DISABLED_DESCRIPTION == errorDescription
            || BLOCKED_TEMPORAL_ERROR == error
            || BLOCKED_PERMANENT_ERROR == error)

    /**
     * Case-sensitive exact match against four session-expiry texts; null or any other description
     * gives false.
     */
    fun refreshTokenIsNoLongerValid(): Boolean {
        return when (errorDescription) {
            "Stale token",
            "Refresh token expired",
            "Session not active",
            "Client session not active",
            -> true
            else -> false
        }
    }

    fun userPasswordExpired(): Boolean {
        return (
            EXPIRED_PASSWORD_ERROR == error ||
                CUSTOMER_EXPIRED_PASSWORD_ERROR == error
            )
    }

    /**
     * Only error is read here; the description is ignored.
     */
    fun userHasInvalidMail(): Boolean = error == "invalid_grant_mail"

    private companion object {
        @Deprecated("Deprecated")
        const val TOKEN_INVALID = "Invalid token"

        @Deprecated("Deprecated")
        const val UNAUTHORIZED = "unauthorized"

        @Deprecated("Deprecated")
        const val BLOCKED_TEMPORAL_ERROR = "invalid_grant_BT"

        @Deprecated("Deprecated")
        const val USER_DISABLED_DESCRIPTION = "disabled"

        @Deprecated("Deprecated")
        const val EXPIRED_PASSWORD_ERROR = "invalid_grant_expired_password"

        @Deprecated("Deprecated")
        const val CUSTOMER_EXPIRED_PASSWORD_ERROR = "invalid_grant_PE"

        @Deprecated("Deprecated")
        const val BLOCKED_PERMANENT_ERROR = "invalid_grant_BP"

        @Deprecated("Deprecated")
        const val BLOCKED_EXPIRED_ERROR = "invalid_grant_BE"
    }
}
