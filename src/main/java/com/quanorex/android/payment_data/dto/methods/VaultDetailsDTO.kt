package com.quanorex.android.payment_data.dto.methods

/**
 * Card number and CVV are entered through separate iframe URLs.
 */
data class VaultDetailsDTO(
    val id: String,
    val urlIframeNumber: String,
    val urlIframeCvv: String
)
