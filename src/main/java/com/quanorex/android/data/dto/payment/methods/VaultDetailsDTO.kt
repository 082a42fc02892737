/*
 * Holds a vault id together with the two iframe URLs, one for card number and one for CVV.
 */
package com.quanorex.android.data.dto.payment.methods

data class VaultDetailsDTO(
    val id: String,
    val urlIframeNumber: String,
    val urlIframeCvv: String,
)
