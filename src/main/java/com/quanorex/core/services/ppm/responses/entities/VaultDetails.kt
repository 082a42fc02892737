package com.quanorex.core.services.ppm.responses.entities

/**
 * All three fields are declared non-null and have no defaults.
 */
data class VaultDetails(
        // ID for vault operation
        val id: String,
        // URL of the card number iFrame
        val urlIframeNumber: String,
        // URL of the CVV iFrame
        val urlIframeCvv: String
)
