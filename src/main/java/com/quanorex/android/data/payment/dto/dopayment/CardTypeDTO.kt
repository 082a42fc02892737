/*
 * Wraps a card type as a single integer id.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class CardTypeDTO(val id: Int)
