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
 * A Kotlin object's val is created once, so this column content is shared rather than rebuilt per
 * use.
 */
object `ComposableSingletons$UiPriceItemKt` {

    // Shows one UiPriceItem for each kind of UiPrice, stacked in a column
    internal val `lambda$-996988964`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every row keeps isSelected and showAsAviosPrice false, so only the UiPrice variant
            // changes between rows.
            UiPriceItem(
                isSelected = false,
                price = UiPrice.SimplePrice(
                    price = 100.0, uiCurrency = UiCurrency.DefaultCurrency(), true
                ),
                showAsAviosPrice = false,
            )
            // Same 100.0 amount and default currency as the row above, so the two rows differ only
            // in price type.
            UiPriceItem(
                isSelected = false,
                price = UiPrice.LongCurrencyPrice(
                    price = 100.0, uiCurrency = UiCurrency.DefaultCurrency(), true
                ),
                showAsAviosPrice = false,
            )
            UiPriceItem(
                isSelected = false,
                price = UiPrice.PriceWithAvios(
                    price = 100.0,
                    avios = 500,
                    uiCurrency = UiCurrency.DefaultCurrency(),
                    true
                ),
                showAsAviosPrice = false,
            )
            // This variant has no money amount, only 500 Avios and a label resource.
            UiPriceItem(
                isSelected = false,
                price = UiPrice.AviosPrice(avios = 500, labelId = R.string.hint_from),
                showAsAviosPrice = false,
            )
            UiPriceItem(
                isSelected = false,
                price = UiPrice.PriceWithDiscount(
                    oldPrice = 500.0,
                    newPrice = 650.0
                ),
                showAsAviosPrice = false,
            )
            // Same amounts as the row above, but with currency code "ARS" instead of the default
            // currency.
            UiPriceItem(
                isSelected = false,
                price = UiPrice.PriceWithDiscount(
                    oldPrice = 500.0,
                    newPrice = 650.0,
                    uiCurrency = UiCurrency.DefaultCurrency(currencyCode = "ARS")
                ),
                showAsAviosPrice = false,
            )
        }
    }
}
