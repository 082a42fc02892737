/*
 * Declares the closed set of security data-source failures; OtpError carries the code, type and
 * optional OTP data read from a 403 body.
 */
package com.quanorex.android.user_data.datasource.errorhandler

import com.quanorex.android.user_data.dto.error.UserSecurityOtpErrorDto

sealed class SecurityDataSourceException(message: String? = null) : Exception(message) {

    data class OtpError(
        val code: String,
        val type: String,
        val otpData : UserSecurityOtpErrorDto.OtpDataDto?
    ) : SecurityDataSourceException()
}
