/*
 * Sends a password update to the remote service with the caller's token and code. Any failure is
 * rethrown as the exception chosen by the security error handler, so callers only ever see mapped
 * errors.
 */
package com.quanorex.android.user_data.datasource.configuration.security

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.user_data.datasource.errorhandler.UserSecurityDataSourceErrorHandler
import com.quanorex.android.user_data.dto.configuration.security.UpdatePasswordRequest
import com.quanorex.android.user_data.services.configuration.security.ConfigurationSecurityService

import javax.inject.Inject

/**
 * A class that handle the ConfigurationSecurity Networking
 */
class ConfigurationSecurityDataSourceImpl @Inject constructor(
    private val service: ConfigurationSecurityService,
    private val remoteDataSourceErrorHandler: UserSecurityDataSourceErrorHandler
) : RemoteDataSource {

    /**
     * Update the customer password
     */
    suspend fun updateUserPassword(
        request: UpdatePasswordRequest,
        token: String,
        code: String
    ) {
        try {
            // The service's first parameter keeps its default value
            service.updatePassword(token = token, code = code, request = request)
        } catch (e: Exception) {
            // Every exception from the call is replaced by the handler's result. For example, an
            // HTTP 403 becomes OtpError when its body parses, and a 503 becomes Maintenance.
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }


}
