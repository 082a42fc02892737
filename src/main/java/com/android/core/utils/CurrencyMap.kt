/*
 * Converts a nullable domain currency into its UI form: present currencies become a custom UI
 * currency with missing text fields blanked and formatting fields copied as they are, while a null
 * currency yields the default UI currency.
 */
package com.android.core.utils

import com.quanorex.android.common.core_ui.utils.UiCurrency
import com.quanorex.android.domain.common.entities.common.Currency

object CurrencyMap {

    fun mapCurrencyToUi(currency: Currency?): UiCurrency {
        return currency?.run {
            // Display text falls back in order from getRecommendedDisplay() to the code and then
            // to the symbol, so a currency with no recommendation and no code but a symbol of "€"
            // displays "€".
            UiCurrency.CustomCurrency(
                code = code.orEmpty(),
                description = description.orEmpty(),
                symbol = symbol.orEmpty(),
                recommendedDisplay = getRecommendedDisplay() ?: code ?: symbol.orEmpty(),
                alignment = alignment,
                groupingSeparator = groupingSeparator,
                decimalSeparator = decimalSeparator,
                decimals = decimals
            )
        } ?: UiCurrency.DefaultCurrency()
    }
}
