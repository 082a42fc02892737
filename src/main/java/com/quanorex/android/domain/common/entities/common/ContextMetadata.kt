/*
 * Holds a country, a language and the currencies on offer.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class ContextMetadata(
    val country: String,
    val language: String,
    val currencies: List<Currency>
) : Serializable {

    /**
     * Returns an exact, case-sensitive code match, else the first currency; throws
     * NoSuchElementException when currencies is empty.
     */
    fun getCurrencyForCodeOrFirst(code: String): Currency =
        currencies.find { it.code == code } ?: currencies.first()

}
