/*
 * Wraps OtpData in a data field, giving an OTP submission its nested shape.
 */
package com.quanorex.android.domain.common.entities.voucher

data class OtpRequest(val data: OtpData)
