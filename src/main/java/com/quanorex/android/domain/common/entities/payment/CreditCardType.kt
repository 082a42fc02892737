package com.quanorex.android.domain.common.entities.payment

import kotlinx.serialization.Serializable

@Serializable
data class CreditCardType(
    val cardTypeId: String,
    val cardTypeCode: String,
    val description: String,
    val cardSubtype: String?
) {
    // Serialized, but left out of equals, hashCode, toString and copy
    var totalFee: Double = 0.0
        /**
         * Writable only inside this class; a new instance starts at 0.0.
         */
        private set
}
