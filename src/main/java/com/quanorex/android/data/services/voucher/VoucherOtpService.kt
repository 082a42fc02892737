/*
 * Validates a voucher OTP code. The OTP session ID travels in the session_token header and the
 * code in the body.
 */
package com.quanorex.android.data.services.voucher

import com.quanorex.android.domain.common.entities.voucher.OtpRequest

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface VoucherOtpService {
    @POST("validate")
    suspend fun validateOtpCode(
        @Header("session_token") otpSessionId: String,
        @Body data: OtpRequest
    )
}
