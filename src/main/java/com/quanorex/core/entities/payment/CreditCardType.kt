/*
 * Describes a payment card type with its code, CVV rule, pattern and fees.
 */
package com.quanorex.core.entities.payment

import com.quanorex.core.services.ppm.responses.entities.CVV

/**
 * As a plain class, equality is by reference. Amounts default to 0.0, and only cardTypeCode and
 * cvv can change.
 */
class CreditCardType(
    val cardTypeId: String,
    val description: String,
    var cardTypeCode: String?,
    var cvv: CVV?,
    val pattern: String?,
    val unityFee: Double = 0.0,
    val totalFee: Double = 0.0,
    val totalToPay: Double = 0.0,
    val fee: CardFee?,
    val extendedDescription: String = "",
)
