/*
 * Declares the password change operation, whose outcome comes back as a Result of Unit.
 */
package com.quanorex.android.domain.user.configuration.security

import com.quanorex.android.domain.user.configuration.security.entities.UpdatePasswordRequestModel

interface ConfigurationSecurityRepository {
    suspend fun updateUserPassword(
        request: UpdatePasswordRequestModel
    ): Result<Unit>
}
