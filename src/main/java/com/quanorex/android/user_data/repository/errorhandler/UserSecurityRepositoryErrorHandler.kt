/*
 * Maps security and OTP failures to IberiaError: an OtpError becomes a UserSecurityIberiaError,
 * while any other throwable falls through to UserRepositoryErrorHandler and from there to
 * RepositoryErrorHandler.
 */
package com.quanorex.android.user_data.repository.errorhandler

import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.error.UserSecurityIberiaError
import com.quanorex.android.user_data.datasource.errorhandler.SecurityDataSourceException

object UserSecurityRepositoryErrorHandler : ErrorHandler<IberiaError> {

    override fun handle(e: Throwable): IberiaError = when {
        // otpData is checked first, so when it is present the result is OtpRequestedError whatever
        // the code says.
        e is SecurityDataSourceException.OtpError -> when {
            e.otpData != null -> UserSecurityIberiaError.OtpRequestedError(
                OtpSessionData(
                    createdAt = e.otpData.code_created_at,
                    expiresAt = e.otpData.code_expires_at,
                    email = e.otpData.email,
                    sessionCode = e.otpData.session_code,
                )
            )
            // Only these two codes give OtpValidationError; any other OtpError without otpData
            // yields OtpEmptyError.
            e.code == "SECURITY_INVALID_CODE_ERROR" || e.code == "SECURITY_EXPIRED_CODE_ERROR" -> UserSecurityIberiaError.OtpValidationError(
                code = e.code,
                type = e.type
            )
            else -> UserSecurityIberiaError.OtpEmptyError
        }
        else -> UserRepositoryErrorHandler.handle(e)
    }

}
