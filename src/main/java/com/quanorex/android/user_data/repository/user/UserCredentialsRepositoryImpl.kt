/*
 * Passes password reset and password change requests from the domain to the credentials remote
 * data source, each keyed by programme and member identifiers, with every outcome returned as a
 * Result through asResult.
 */
package com.quanorex.android.user_data.repository.user

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.user.credentials.UserCredentialsRepository
import com.quanorex.android.domain.user.credentials.entities.ChangePasswordRequest
import com.quanorex.android.user_data.datasource.user.credentials.UserCredentialsRemoteDataSourceImpl
import com.quanorex.android.user_data.dto.credentials.ResetPasswordRequest

import javax.inject.Inject

class UserCredentialsRepositoryImpl @Inject constructor(
    private val remoteDataSource: UserCredentialsRemoteDataSourceImpl
) : UserCredentialsRepository {

    override suspend fun requestResetPassword(
        programmeIdentifier: String,
        memberIdentifier: String,
        newPassword: String,
        resetToken: String
    ): Result<Unit> = asResult {
        // The new password and reset token are packed into the DTO here, while the identifiers
        // travel as separate arguments.
        val request = ResetPasswordRequest(
            passwordResetToken = resetToken,
            credentials = ResetPasswordRequest.Credentials(newPassword)
        )
        remoteDataSource.requestResetPassword(programmeIdentifier, memberIdentifier, request)
    }

    override suspend fun changePassword(
        programmeIdentifier: String,
        memberIdentifier: String,
        request: ChangePasswordRequest
    ): Result<Unit> = asResult {
        // The domain change request goes to the data source without conversion, unlike the reset
        // path.
        remoteDataSource.changePassword(programmeIdentifier, memberIdentifier, request)
    }
}
