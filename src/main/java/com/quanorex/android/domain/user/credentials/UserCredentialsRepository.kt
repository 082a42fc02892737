/*
 * Declares suspend password operations keyed by programme and member identifiers, each returning
 * Result<Unit>.
 */
package com.quanorex.android.domain.user.credentials

import com.quanorex.android.domain.user.credentials.entities.ChangePasswordRequest

interface UserCredentialsRepository {

    suspend fun changePassword(
        programmeIdentifier: String,
        memberIdentifier: String,
        request: ChangePasswordRequest
    ): Result<Unit>

    /**
     * Takes the new password and reset token as plain strings.
     */
    suspend fun requestResetPassword(
        programmeIdentifier: String,
        memberIdentifier: String,
        newPassword: String,
        resetToken: String
    ): Result<Unit>

}
