/*
 * Holds the two DCC price choices for a payment, one in the card's currency and one in the market
 * currency, plus the rate details, all as display-ready UiText.
 */
package com.quanorex.android.features.payment.screens.creditCard

import com.quanorex.android.common.core_ui.utils.UiText

data class DCCOptions(
    val cardCurrencyOption: DCCOption,
    val marketCurrencyOption: DCCOption,
    val rateInfo: RateInfo
) {
    data class RateInfo(
        val dateRate: UiText,
        val rate: UiText,
        val margin: UiText
    )

    data class DCCOption(
        val id: DCCOptionType = DCCOptionType.CURRENT_MARKET_CURRENCY,
        val price: UiText,
        val currency: UiText,
        val selected: Boolean
    )

    enum class DCCOptionType {
        CARD_CURRENCY,
        CURRENT_MARKET_CURRENCY
    }
}
