/*
 * Holds a currency's code and formatting settings, with a check that the formatting fields are
 * present.
 */
package com.quanorex.core.services.common

data class Currency(
        val code: String? = "EUR",
        val description: String? = "",
        val symbol: String? = "",
        val alignment: String? = "",
        val groupingSeparator: String? = "",
        val decimalSeparator: String? = "",
        val recommendedDisplay: RecommendedDisplay? = null,
        val decimals: Int = 0) {
    enum class RecommendedDisplay {
        code, symbol
    }

    fun hasRequiredInfoForFormatting(): Boolean {
        // Default values pass this check; only an explicit null in one of these four fields fails
        // it.
        return symbol != null && alignment != null && groupingSeparator != null && decimalSeparator != null
    }
}
