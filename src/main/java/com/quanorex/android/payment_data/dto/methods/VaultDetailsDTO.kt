/*
 * Holds a vault id, two iframe URLs and an optional card list, null by default.
 */
package com.quanorex.android.payment_data.dto.methods

data class VaultDetailsDTO(
    val id: String,
    val urlIframeNumber: String,
    val urlIframeCvv: String,
    val cards: List<VaultCardDTO>? = null
) {
    data class VaultCardDTO(
        val alias: String?
    )
}
