/*
 * A voucher outcome is either plain success or a required OTP with its session details.
 */
package com.quanorex.android.domain.common.entities.voucher

sealed class VoucherResult {
    object Success : VoucherResult()
    data class OtpRequired(val otpValidationModel: OtpValidationModel) : VoucherResult()
}
