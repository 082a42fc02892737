/*
 * Forwards password reset and change calls to UserCredentialsService and rethrows failures as the
 * handler's error type; reset checks the HTTP status, change only converts thrown exceptions.
 */
package com.quanorex.android.user_data.datasource.user.credentials

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.domain.user.credentials.entities.ChangePasswordRequest
import com.quanorex.android.user_data.dto.credentials.ResetPasswordRequest
import com.quanorex.android.user_data.services.user.UserCredentialsService

import javax.inject.Inject

import retrofit2.HttpException
import retrofit2.Response

class UserCredentialsRemoteDataSourceImpl @Inject constructor(
    private val userCredentialsService: UserCredentialsService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
) : RemoteDataSource {
    /**
     * A non-2xx response, say 400, is wrapped in HttpException and run through the handler, whose
     * result is thrown; an exception from the call itself is not translated.
     */
    suspend fun requestResetPassword(programmeIdentifier: String, memberIdentifier: String, request: ResetPasswordRequest) {
        userCredentialsService.resetPassword(programmeIdentifier, memberIdentifier, request).also { response ->
            if (!response.isSuccessful) throw remoteDataSourceErrorHandler.handle(HttpException(response))
        }
    }

    /**
     * A completed call returns its Response whatever the status, so callers must check
     * isSuccessful themselves.
     */
    suspend fun changePassword(programmeIdentifier: String, memberIdentifier: String, request: ChangePasswordRequest): Response<Unit?> =
        try {
            userCredentialsService.changePassword(programmeIdentifier, memberIdentifier, request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
}
