/*
 * Turns an offer's per-passenger price into a display model. The current price is formatted as
 * text once. Then the toggle and the kind of discount decide whether a plain price or a pair of
 * original and current prices is returned. Both prices use the same currency lookup and the same
 * formatting rule.
 */
package com.quanorex.android.presentation.components.flight.model

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.android.domain.common.screen.model.PriceModel
import java.math.BigDecimal

fun AvailabilityResult.Offer.getPriceModel(
    currencies: List<Currency>?,
    toggleAvailabilityDiscountedPrice: Boolean
): PriceModel {
    // Takes the first currency whose code equals the price's currency string. It is null when the
    // list is null or when no code matches.
    val currencyCodeMaxUnit =
        currencies?.find { it.code == this.perPassengerPrice.currencyString }
    // A long currency is rounded half up, and a blank Currency() stands in when none was found.
    // Any other currency goes to getAsString without decimals, and that call may receive null.
    val formattedTotal = if (perPassengerPrice.isLongCurrency()) {
        CurrencyUtils.getRoundedAsStringFormattedWithoutCurrency(
            this.perPassengerPrice.total,
            currencyCodeMaxUnit ?: Currency(),
            RoundingPolicy.HALF_ROUND_UP,
        )
    } else {
        // The amount is parsed from its printed form, so the BigDecimal keeps the digits shown by
        // toString.
        CurrencyUtils.getAsString(
            BigDecimal(this.perPassengerPrice.total.toString()),
            currencyCodeMaxUnit,
            false
        )
    }
    // The toggle is checked first. When it is off, a discount is never shown, even if the offer
    // has one.
    return when {
        !toggleAvailabilityDiscountedPrice -> PriceModel.Price(formattedTotal)
        perPassengerPriceDiscount is AvailabilityResult.PriceDiscount.Discount -> {
            // The original price goes through the same long-currency rule as the total, so the two
            // figures are formatted alike.
            val formattedOriginalPrice = if (perPassengerPrice.isLongCurrency()) {
                CurrencyUtils.getRoundedAsStringFormattedWithoutCurrency(
                    amount = (perPassengerPriceDiscount as AvailabilityResult.PriceDiscount.Discount).discount.totalOriginal,
                    currency = currencyCodeMaxUnit ?: Currency(),
                    roundingPolicy = RoundingPolicy.HALF_ROUND_UP
                )
            } else {
                CurrencyUtils.getAsString(
                    BigDecimal(
                        (perPassengerPriceDiscount as AvailabilityResult.PriceDiscount.Discount).discount.totalOriginal.toString()
                    ),
                    currency = currencyCodeMaxUnit,
                    shouldShowDecimals = false
                )
            }
            // The original price is the first argument and the discounted total is the second.
            PriceModel.PriceWithDiscount(formattedOriginalPrice, formattedTotal)
        }
        perPassengerPriceDiscount == AvailabilityResult.PriceDiscount.None -> {
            PriceModel.Price(formattedTotal)
        }
        else -> {
            // Any discount kind other than Discount or None ends here with an exception.
            throw NoWhenBranchMatchedException()
        }
    }
}
