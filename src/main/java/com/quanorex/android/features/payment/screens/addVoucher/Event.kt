/*
 * Two outcomes a consumer can receive: plain success, or a required OTP validation carrying its
 * model.
 */
package com.quanorex.android.features.payment.screens.addVoucher

import com.quanorex.android.domain.common.entities.voucher.OtpValidationModel

sealed class Event {
    data object Success: Event()
    data class OTPValidationRequired(
        val otpValidationModel: OtpValidationModel
    ): Event()
}
