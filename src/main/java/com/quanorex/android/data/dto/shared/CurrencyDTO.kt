/*
 * Holds currency formatting fields and converts them to the domain Currency. Most fields are
 * passed through unchanged, and the display mode is resolved to an enum.
 */
package com.quanorex.android.data.dto.shared

import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.Currency

data class CurrencyDTO(
    val code: String? = "EUR",
    val description: String? = "",
    val symbol: String? = "",
    val alignment: String? = "",
    val groupingSeparator: String? = "",
    val decimalSeparator: String? = "",
    val recommendedDisplay: String? = null,
    val decimals: Int = 0
) : DomainMappeable<Currency> {

    override fun toDomain(): Currency {
        return Currency(
            code,
            description,
            symbol,
            alignment,
            groupingSeparator,
            decimalSeparator,
            try {
                // The raw text is capitalized before it is looked up by enum constant name, and a
                // null value is looked up as Symbol.
                Currency.RecommendedDisplay.valueOf(
                    recommendedDisplay?.let { StringUtils.capitalized(it) } ?: "Symbol"
                )
            } catch (e: IllegalArgumentException) {
                // Text that matches no constant after capitalizing also resolves to Symbol, so
                // mapping never fails here.
                Currency.RecommendedDisplay.Symbol
            },
            decimals
        )
    }
}
