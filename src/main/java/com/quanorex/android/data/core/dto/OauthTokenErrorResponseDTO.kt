/*
 * Holds the error and error_description fields of a token error body and classifies them with
 * boolean predicates. These compare exactly against fixed strings, some of them kept in the
 * companion object that AGLLoginErrorResponse also uses to build instances.
 */
package com.quanorex.android.data.core.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class OauthTokenErrorResponseDTO(
        val error: String? = null,
        @Json(name = "error_description")
        val errorDescription: String? = null
) {
    fun refreshTokenIsNoLongerValid(): Boolean {
        // A null description returns false. The matches below are exact and case-sensitive.
        errorDescription ?: return false
        return errorDescription == "Stale token"
                || errorDescription == "Refresh token expired"
                || errorDescription == "Session not active"
                || errorDescription == "Client session not active"
    }

    /**
     * True if the description is "disabled" or the error names a temporary or permanent block.
     * Code LGM_UL_0006 in AGLLoginErrorResponse sets both.
     */
    fun userIsLocked() = USER_DISABLED_DESCRIPTION == errorDescription
                || BLOCKED_TEMPORAL_ERROR == error
                || BLOCKED_PERMANENT_ERROR == error

    fun userTokenIsInvalid() = "Invalid token" == errorDescription && "unauthorized" == error

    /**
     * The elvis binds tighter than ==, so a null error returns false. Any other error is compared
     * exactly.
     */
    fun userHasInvalidMail(): Boolean { return "invalid_grant_mail" == error ?: return false }
    fun userPasswordExpired() = EXPIRED_PASSWORD_ERROR == error
            || CUSTOMER_EXPIRED_PASSWORD_ERROR == error

    companion object {
        const val USER_DISABLED_DESCRIPTION = "disabled"
        const val DUPLICATED_EMAIL = "Duplicated email"
        const val BLOCKED_TEMPORAL_ERROR = "invalid_grant_BT"
        const val BLOCKED_PERMANENT_ERROR = "invalid_grant_BP"
        const val BLOCKED_EXPIRED_ERROR = "invalid_grant_BE"
        const val EXPIRED_PASSWORD_ERROR = "invalid_grant_expired_password"
        const val CUSTOMER_EXPIRED_PASSWORD_ERROR = "invalid_grant_PE"
        const val TOKEN_INVALID = "Invalid token"
        const val UNAUTHORIZED = "unauthorized"
    }
}
