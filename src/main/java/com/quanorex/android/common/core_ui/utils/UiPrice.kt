/*
 * Models a price for display as one of seven closed shapes: money alone, money in a long currency
 * form, money plus Avios, Avios alone, a discounted amount with its earlier value, a percentage,
 * or nothing.
 */
package com.quanorex.android.common.core_ui.utils

import androidx.annotation.StringRes
import com.quanorex.android.common.common.R

sealed class UiPrice {

    data class SimplePrice(val amount: Double, val currency: UiCurrency? = UiCurrency.DefaultCurrency(), val shouldShowDecimals: Boolean = true) : UiPrice()

    /**
     * Unlike SimplePrice, both the amount and the currency may be null here, and the currency
     * defaults to null rather than DefaultCurrency.
     */
    data class PriceWithAvios(val amount: Double?, val aviosAmount: Int, val currency: UiCurrency? = null, val shouldShowDecimals: Boolean = true, @param:StringRes val labelAvios: Int = R.string.label_avios) : UiPrice()

    data class AviosPrice(val aviosAmount: Int, @param:StringRes val labelAvios: Int = R.string.label_avios, @param:StringRes val fromLabel: Int? = null) : UiPrice()

    data object EmptyPrice : UiPrice()

    data class LongCurrencyPrice(val amount: Double, val currency: UiCurrency = UiCurrency.DefaultCurrency(), val shouldShowDecimals: Boolean = true) : UiPrice()

    /**
     * outdatedPrice holds the earlier amount shown beside the current one.
     */
    data class PriceWithDiscount(val amount: Double, val outdatedPrice: Double, val currency: UiCurrency = UiCurrency.DefaultCurrency(), val shouldShowDecimals: Boolean = true) : UiPrice()

    data class PercentagePrice(val amount: Double) : UiPrice()
}
