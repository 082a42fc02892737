/*
 * Describes a card type by id, code, description and optional subtype.
 */
package com.quanorex.android.domain.entities.payment

data class CreditCardType(
    val cardTypeId: String,
    val cardTypeCode: String,
    val description: String,
    val cardSubtype: String?
) {
    /**
     * Declared in the body, so equals and copy ignore it; it stays 0.0 unless this class sets it.
     */
    var totalFee: Double = 0.0
        private set
}
