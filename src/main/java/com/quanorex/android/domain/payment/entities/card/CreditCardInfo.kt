/*
 * Groups a card's Bin and Fee with a Dcc that may be null.
 */
package com.quanorex.android.domain.payment.entities.card

data class CreditCardInfo(val bin: Bin, val fee: Fee, val dcc: Dcc?)
