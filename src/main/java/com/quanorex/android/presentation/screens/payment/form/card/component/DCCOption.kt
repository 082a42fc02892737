/*
 * Models one currency choice for a card payment: an open base holds a price, a currency and a
 * mutable selected flag, and two data subclasses feed it their own fields. Equality of a subclass
 * uses only its own constructor values, so changing optionSelected later leaves equals unchanged.
 */
package com.quanorex.android.presentation.screens.payment.form.card.component

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import java.math.BigDecimal

open class DCCOption(
    val optionPrice: PaymentPrice,
    val optionCurrency: Currency,
    var optionSelected: Boolean = false
) {
    /**
     * Recomputed on every read by turning the price value into text, then a BigDecimal, then
     * formatting it with the option's currency.
     */
    val textPrice: String
        get() = CurrencyUtils.getAsString(
            BigDecimal(optionPrice.value.toString()),
            optionCurrency,
            true
        )

    data class MyCurrency(
        val price: PaymentPrice,
        val currency: Currency,
        val selected: Boolean
    ) : DCCOption(
        optionPrice = price,
        optionCurrency = currency,
        optionSelected = selected
    )

    /**
     * Only dccPrice reaches the base, so textPrice shows it; myCurrencyPrice is kept alongside it.
     */
    data class CreditCardCurrency(
        val dccPrice: PaymentPrice,
        val myCurrencyPrice: PaymentPrice,
        val currency: Currency,
        val selected: Boolean
    ) : DCCOption(
        optionPrice = dccPrice,
        optionCurrency = currency,
        optionSelected = selected
    )
}
