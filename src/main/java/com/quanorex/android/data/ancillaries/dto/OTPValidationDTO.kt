/*
 * Maps the OTP validation response into a VoucherResult, where the presence of a session id
 * decides the outcome.
 */
package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.domain.common.entities.voucher.OtpValidationModel
import com.quanorex.android.domain.common.entities.voucher.VoucherResult
import com.quanorex.android.domain.core.DomainMappeable

data class OTPValidationDTO(
    val otpSessionId: String?,
    val otpSessionExpired: String?,
    val otpSessionRequested: String?,
    val otpEmail: String?,
) : DomainMappeable<VoucherResult> {
    /**
     * A non-null otpSessionId yields OtpRequired wrapping a model whose other null fields become
     * empty strings, while a null otpSessionId yields Success whatever the other fields hold.
     */
    override fun toDomain() =
        otpSessionId?.let {
            OtpValidationModel(
                otpSessionId = otpSessionId.orEmpty(),
                otpSessionExpired = otpSessionExpired.orEmpty(),
                otpSessionRequested = otpSessionRequested.orEmpty(),
                otpEmail = otpEmail.orEmpty(),
            )
        }?.let {
            VoucherResult.OtpRequired(it)
        } ?: VoucherResult.Success
}
