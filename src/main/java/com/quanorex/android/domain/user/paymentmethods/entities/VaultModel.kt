package com.quanorex.android.domain.user.paymentmethods.entities

/**
 * Holds a vault id plus the iframe URLs for the CVV and the card number.
 */
data class VaultModel(
    val id: String,
    val urlIframeCvv: String,
    val urlIframeNumber: String
)
