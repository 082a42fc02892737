/*
 * Converts a login error list into an OauthTokenErrorResponse by looking only at the first error.
 * Each case matches its code or its reason text, except the token case, which checks codes only.
 * An empty list or an unmatched error throws IOException.
 */
package com.quanorex.core.net.responses

import java.io.IOException

class AGLLoginErrorResponse(val errors: List<ErrorAGL>) {

	@Throws(IOException::class)
	fun toOauthInterceptorResponse(): OauthTokenErrorResponse {
		val error = errors.firstOrNull()
		return when {
			(error?.code == "LGM_UL_0006" || error?.reason == "User profile locked") -> OauthTokenErrorResponse(
				error = "invalid_grant_BT",
				errorDescription = "disabled")
			(error?.code == "LGM_UL_0005" || error?.reason == "User permanently locked") -> OauthTokenErrorResponse(error = "invalid_grant_BP", errorDescription = "disabled")
			(error?.code == "LGM_UL_0002" || error?.reason == "User is duplicated") -> OauthTokenErrorResponse(error = "invalid_grant_mail", errorDescription = "invalid_grant_mail")
			(error?.code == "LGM_UL_0007" || error?.reason == "User password expired") -> OauthTokenErrorResponse(error = "invalid_grant_expired_password", errorDescription = "invalid_grant_PE")
			(error?.code == "SF_00004" || error?.code == "LGM_UL_0009") -> OauthTokenErrorResponse(error = "unauthorized", errorDescription = "Invalid token")
			else -> throw IOException("Error Authenticating with server")
		}
	}

	data class ErrorAGL (
		val code: String?,
		val reason: String?,
		val uuid: String?,
		val timeStamp: String?,
	)
}
