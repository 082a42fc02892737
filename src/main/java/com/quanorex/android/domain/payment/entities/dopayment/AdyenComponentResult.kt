package com.quanorex.android.domain.payment.entities.dopayment

/**
 * The 3DS2 fingerprint or challenge result as Adyen returns it, carried unchanged.
 */
data class AdyenComponentResult(
    val value: String
)
