/*
 * Vault identifier and two iframe URLs, each of which may be absent.
 */
package com.quanorex.android.user_data.dto.paymentmethods

data class VaultDTO(
    val id: String?,
    val urlIframeCvv: String?,
    val urlIframeNumber: String?
)
