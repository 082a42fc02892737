/*
 * Carries the OTP session data with nullable flow and check-in ids, plus the surname and locator.
 */
package com.quanorex.android.presentation.screens.securityotp

import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData

data class SecurityOtpScreenModel(
    val otpSessionData: OtpSessionData,
    val flowId: String?,
    val checkInId: String?,
    val surname: String,
    val locator: String
)
