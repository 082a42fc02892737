/*
 * Carries the result of a fingerprint or challenge step for a payment provider, with optional step
 * data. The companion holds the type names and fixed error payloads.
 */
package com.quanorex.android.domain.payment.entities

data class AdyenResult(
    val provider: String = "ADYEN",
    val type: String,
    val fingerprint: String? = null,
    val challengeResult: String? = null,
    val md: String? = null,
    val paRes: String? = null
) {
    companion object {
        const val FINGERPRINT = "FINGERPRINT"
        const val CHALLENGE = "CHALLENGE"
        const val FINGERPRINT_ERROR_VALUE = "eyJ0aHJlZURTQ29tcEluZCI6Ik4ifQ=="
        const val CHALLENGE_ERROR_VALUE = "eyJ0cmFuc1N0YXR1cyI6Ik4ifQ=="
    }
}
