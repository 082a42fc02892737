/*
 * Picks how an offer's per-passenger price is shown: as a discounted price alongside the original
 * total, a long-currency price, or a simple price, each paired with a currency resolved from the
 * given list.
 */
package com.quanorex.android.features.booking.features.booking.availability.utils

import com.android.core.utils.CurrencyMap
import com.quanorex.android.common.core_ui.utils.UiCurrency
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.Currency

fun AvailabilityResult.Offer.getPriceModel(
    currencies: List<Currency>?,
    toggleAvailabilityDiscountedPrice: Boolean
): UiPrice {
    // The first currency whose code equals the price's currency string is mapped for display; a
    // null list or no match falls back to the default currency.
    val currency =
        currencies?.firstOrNull {
            it.code == this.perPassengerPrice.currencyString
        }?.let {
            CurrencyMap.mapCurrencyToUi(it)
        } ?: UiCurrency.DefaultCurrency()

    // The discounted form needs both the toggle and a Discount subtype; otherwise any discount is
    // ignored and isLongCurrency chooses between the two plain forms.
    return if (toggleAvailabilityDiscountedPrice && this.perPassengerPriceDiscount is AvailabilityResult.PriceDiscount.Discount) {
        UiPrice.PriceWithDiscount(
            amount = this.perPassengerPrice.total,
            outdatedPrice = (this.perPassengerPriceDiscount as AvailabilityResult.PriceDiscount.Discount).discount.totalOriginal,
            currency = currency,
            shouldShowDecimals = false
        )
    } else {
        if (this.perPassengerPrice.isLongCurrency()) {
            UiPrice.LongCurrencyPrice(
                amount = this.perPassengerPrice.total,
                currency = currency,
                false
            )
        } else {
            UiPrice.SimplePrice(
                amount = this.perPassengerPrice.total,
                currency = currency,
                false
            )
        }
    }
}
