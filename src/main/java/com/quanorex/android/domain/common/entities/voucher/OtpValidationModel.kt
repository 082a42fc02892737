/*
 * Carries an OTP session's id, expiry, request and email fields, plus flow fields defaulting to
 * empty or false.
 */
package com.quanorex.android.domain.common.entities.voucher

data class OtpValidationModel(
        var otpSessionId: String,
        var otpSessionExpired: String,
        var otpSessionRequested: String,
        var otpEmail: String,
        val flowId: String = "",
        val isPayAndIssue: Boolean = false,
        val voucherCode: String = "",
)
