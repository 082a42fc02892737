/*
 * Keeps one composable lambda that stacks six UiPriceItem calls in a full-size column, spaced
 * around vertically and centred horizontally. Every row passes false for cheapestFlight and
 * showAviosDiscount, so only the UiPrice variant and its figures change from row to row.
 */
package com.quanorex.android.common.core_ui.components.card.flight.availability.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiCurrency
import com.quanorex.android.common.core_ui.utils.UiPrice

/**
 * The lambda is an object property, so it is created once and the same instance is reused wherever
 * it is referenced.
 */
object `ComposableSingletons$UiPriceItemKt` {

    // Shows one UiPriceItem for each kind of UiPrice, stacked in a column
    internal val `lambda$-996988964`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses the same 100.0 amount and default currency as the next two rows, so those three
            // differ only in price type.
            UiPriceItem(
                cheapestFlight = false,
                uiPrice = UiPrice.SimplePrice(
                    amount = 100.0, currency = UiCurrency.DefaultCurrency(), true
                ),
                showAviosDiscount = false,
            )
            UiPriceItem(
                cheapestFlight = false,
                uiPrice = UiPrice.LongCurrencyPrice(
                    amount = 100.0, currency = UiCurrency.DefaultCurrency(), true
                ),
                showAviosDiscount = false,
            )
            // Adds 500 Avios to the shared 100.0 cash amount.
            UiPriceItem(
                cheapestFlight = false,
                uiPrice = UiPrice.PriceWithAvios(
                    amount = 100.0,
                    aviosAmount = 500,
                    currency = UiCurrency.DefaultCurrency(),
                    true
                ),
                showAviosDiscount = false,
            )
            // Gives only 500 Avios and R.string.hint_from as fromLabel, with no cash amount or
            // currency.
            UiPriceItem(
                cheapestFlight = false,
                uiPrice = UiPrice.AviosPrice(aviosAmount = 500, fromLabel = R.string.hint_from),
                showAviosDiscount = false,
            )
            // Passes no currency, so PriceWithDiscount uses its own default.
            UiPriceItem(
                cheapestFlight = false,
                uiPrice = UiPrice.PriceWithDiscount(
                    outdatedPrice = 500.0,
                    amount = 650.0
                ),
                showAviosDiscount = false,
            )
            // Repeats the previous figures with an explicit currency built from code "ARS", so the
            // two rows compare the same discount with and without a given currency.
            UiPriceItem(
                cheapestFlight = false,
                uiPrice = UiPrice.PriceWithDiscount(
                    outdatedPrice = 500.0,
                    amount = 650.0,
                    currency = UiCurrency.DefaultCurrency(code = "ARS")
                ),
                showAviosDiscount = false,
            )
        }
    }
}
