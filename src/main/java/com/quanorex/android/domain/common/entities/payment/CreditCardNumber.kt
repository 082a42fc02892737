/*
 * Wraps a raw card number string.
 */
package com.quanorex.android.domain.common.entities.payment

import kotlin.text.take

data class CreditCardNumber(
    val number: String
) {
    /**
     * The first eight characters, or the whole number if it is shorter.
     */
    val bin: String
        get() = this.number.take(8)
}
