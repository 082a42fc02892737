package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.core.DomainMappeable

data class CurrencyDTO(
    val code: String? = "EUR",
    val description: String? = "",
    val symbol: String? = "",
    val alignment: String? = "",
    val groupingSeparator: String? = "",
    val decimalSeparator: String? = "",
    val recommendedDisplay: String? = null,
    val decimals: Int? = 0
): DomainMappeable<Currency> {
    override fun toDomain(): Currency = Currency(
        code = code,
        description = description,
        symbol = symbol,
        alignment = alignment,
        groupingSeparator = groupingSeparator,
        decimalSeparator = decimalSeparator,
        recommendedDisplay = try {
            // A null display falls back to the Symbol name. Text whose capitalized form matches no
            // enum constant makes valueOf throw IllegalArgumentException, which is caught here and
            // also mapped to Symbol.
            Currency.RecommendedDisplay.valueOf(
                recommendedDisplay?.let { StringUtils.capitalized(it) } ?: "Symbol"
            )
        } catch (ex: IllegalArgumentException) {
            Currency.RecommendedDisplay.Symbol
        },
        decimals = this.decimals ?: 0
    )
}
