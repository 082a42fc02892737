/*
 * One-shot results for the screen: the voucher was applied, or OTP validation must run first.
 */
package com.quanorex.android.presentation.screens.payment.addVoucher

import com.quanorex.android.domain.common.entities.voucher.OtpValidationModel

internal sealed class Event {
    data object Success : Event()
    data class OTPValidationRequired(
        val otpValidationModel: OtpValidationModel
    ) : Event()
}
