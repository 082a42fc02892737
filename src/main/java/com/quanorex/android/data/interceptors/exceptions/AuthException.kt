/*
 * Groups authentication failures as IOException subclasses; some take their message from a
 * constant, the response error or a fixed lock text, while RefreshTokenExpired and MaintenanceMode
 * pass no message.
 */
package com.quanorex.android.data.interceptors.exceptions

import com.quanorex.android.data.services.auth.OauthTokenErrorResponseDTO
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import java.io.IOException

/**
 * The nested classes extend IOException, not AuthException, so this sealed type only works as a
 * namespace and cannot drive an exhaustive when.
 */
sealed class AuthException {
    class RefreshTokenExpired: IOException() {
        var CODE = 999

        companion object {
            const val REFRESH_TOKEN_EXPIRED = "REFRESH_TOKEN_EXPIRED"
        }
    }

    class MaintenanceMode(): IOException() {
        companion object {
            const val MAINTENANCE_MODE_EXCEPTION = "MAINTENANCE_MODE_EXCEPTION"
        }
    }
    /**
     * The exception message is the error field of the token error response.
     */
    class InvalidUserMail(val error: OauthTokenErrorResponseDTO): IOException(error.error)
    class LockedUser(val type: UserLockedError.TYPE): IOException(LOCKED_USER_ERROR) {
        companion object {
            const val LOCKED_USER_ERROR = "LOCKED_USER_ERROR"
        }
    }
    class PasswordExpired: IOException(PASSWORD_RECOVERY_REQUIRED) {
        companion object {
            const val PASSWORD_RECOVERY_REQUIRED = "PASSWORD_RECOVERY"
        }
    }
}
