/*
 * Turns an order response into a voucher result: OTP data present means OTP is required, otherwise
 * success.
 */
package com.quanorex.android.data.dto.order

import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.quanorex.android.domain.common.entities.voucher.OtpValidationModel
import com.quanorex.android.domain.common.entities.voucher.VoucherResult
import com.quanorex.android.domain.core.DomainMappeable

data class OTPValidationDTO(
    val otpValidation: OTPValidation?,
    val order: OrderDTO?
): DomainMappeable<VoucherResult> {

    override fun toDomain(): VoucherResult {
        // The order field is not read here; only whether otpValidation is present decides the
        // outcome.
        return if (otpValidation != null) {
            // Null OTP fields become empty strings, so the model never holds null.
            val model = OtpValidationModel(
                otpValidation.otpSessionId ?: "",
                otpValidation.otpSessionExpired ?: "",
                otpValidation.otpSessionRequested ?: "",
                otpValidation.otpEmail ?: ""
            )
            VoucherResult.OtpRequired(model)
        } else {
            VoucherResult.Success
        }
    }

}
