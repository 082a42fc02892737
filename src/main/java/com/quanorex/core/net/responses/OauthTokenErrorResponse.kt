/*
 * Holds an OAuth error body, with error_description mapped by Gson. It answers yes/no checks by
 * comparing its two fields against the file-level constants.
 */
package com.quanorex.core.net.responses

import com.google.gson.annotations.SerializedName

class OauthTokenErrorResponse(

	val error: String? = null,
	@SerializedName("error_description")
	val errorDescription: String? = null
) {

	/**
	 * A null description gives false. Otherwise it is true for any of the four session-ending
	 * descriptions.
	 */
	fun refreshTokenIsNoLongerValid() = errorDescription?.let {
		errorDescription == STALE_ERROR_DESCRIPTION ||
				errorDescription == REFRESH_TOKEN_EXPIRED ||
				errorDescription == SESSION_NOT_ACTIVE ||
				errorDescription == CLIENT_SESSION_NOT_ACTIVE
	} ?: false

	fun userIsLocked() =
		USER_DISABLED_DESCRIPTION == errorDescription ||
				BLOCKED_TEMPORAL_ERROR == error ||
				BLOCKED_PERMANENT_ERROR == error

	/**
	 * True only when both fields match, so neither one alone is enough.
	 */
	fun userTokenIsInvalid() =
		TOKEN_INVALID == errorDescription &&
				UNAUTHORIZED == error

	fun userHasInvalidMail() = error?.let { error == INVALID_GRANT_MAIL } ?: false
	fun userPasswordExpired() =
		EXPIRED_PASSWORD_ERROR == error ||
				CUSTOMER_EXPIRED_PASSWORD_ERROR == error
}
