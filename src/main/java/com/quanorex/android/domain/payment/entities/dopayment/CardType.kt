/*
 * A card type, known only by its numeric id.
 */
package com.quanorex.android.domain.payment.entities.dopayment

data class CardType(
    val id: Int
)
