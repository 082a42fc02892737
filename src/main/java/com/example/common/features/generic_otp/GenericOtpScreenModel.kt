/*
 * Carries OTP session data and an isCodeReSent flag, false by default.
 */
package com.example.common.features.generic_otp

import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData

data class GenericOtpScreenModel(
    val otpSessionData: OtpSessionData,
    val isCodeReSent: Boolean = false
)
