/*
 * Declares one Retrofit call that changes the password with a PUT. It places the API version in
 * the URL and sends session token and security code headers.
 */
package com.quanorex.android.user_data.services.configuration.security

import com.quanorex.android.user_data.dto.configuration.security.UpdatePasswordRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface ConfigurationSecurityService {

    @PUT(CONFIGURATION_DATA_BASE_URL + "security")
    suspend fun updatePassword(
        @Path("version") version: String = "v1",
        @Header("x-miiberia-session-token") token: String,
        @Header("x-miiberia-security-code") code: String,
        @Body request: UpdatePasswordRequest
    )

    companion object {
        // The trailing slash lets "security" be appended directly, and {version} is filled from
        // the version path parameter.
        private const val CONFIGURATION_DATA_BASE_URL = "{version}/configuration/"
    }
}
