package com.quanorex.android.data.payment.dto.dopayment

/**
 * The device fingerprint id sent with a payment request.
 */
data class DeviceFingerprintDTO(val id: String)
