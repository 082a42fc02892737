/*
 * Wraps a single OTP code string, which OtpRequest nests under data.
 */
package com.quanorex.android.domain.common.entities.voucher

data class OtpData(val otpCode: String)
