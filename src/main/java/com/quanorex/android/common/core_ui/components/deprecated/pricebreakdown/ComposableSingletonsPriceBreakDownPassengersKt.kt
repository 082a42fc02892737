package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.PricePrePax

object `ComposableSingletons$PriceBreakDownPassengersKt` {
    /**
     * One adult priced at 10.0 EUR for both base and total, with no tax or discount. The quantity
     * is null, and the type string "ADULT" matches the single PassengerType.ADULT entry.
     * globalCurrencies holds one default Currency.
     */
    internal val `lambda$73544918`: @Composable () -> Unit = {
        PriceBreakDownPassengers(
            passengers = listOf<PassengerType>(PassengerType.ADULT),
            pricePerPassenger = listOf<PricePrePax>(
                PricePrePax(
                    price = Price(
                        base = 10.0,
                        totalPrice = null,
                        currency = "EUR",
                        total = 10.0,
                        tax = 0.0,
                        discount = 0.0
                    ),
                    quantity = null,
                    type = "ADULT"
                )
            ),
            totalCost = listOf<Price>(
                Price(
                    base = 1.0,
                    totalPrice = null,
                    currency = "EUR",
                    total = 0.0,
                    tax = 0.0,
                    discount = 0.0
                )
            ),
            globalCurrencies = listOf<Currency>(Currency())
        )
    }
}
