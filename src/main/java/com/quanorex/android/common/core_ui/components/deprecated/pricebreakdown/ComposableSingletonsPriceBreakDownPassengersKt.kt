package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.PricePrePax

object `ComposableSingletons$PriceBreakDownPassengersKt` {
    /**
     * One adult priced at 10.0 EUR for both fare and total, with no tax. The points price is
     * null, and the type string "ADULT" matches the single PassengerType.ADULT entry.
     * currencies holds one default Currency.
     */
    internal val `lambda$73544918`: @Composable () -> Unit = {
        PriceBreakDownPassengers(
            passengerList = listOf<PassengerType>(PassengerType.ADULT),
            pricePerPax = listOf<PricePrePax>(
                PricePrePax(
                    cash = Price(
                        total = 10.0,
                        currencyString = "EUR",
                        fare = 10.0,
                        tax = 0.0,
                        ticketingFee = 0.0
                    ),
                    points = null,
                    paxType = "ADULT"
                )
            ),
            taxes = listOf<Price>(
                Price(
                    total = 0.0,
                    currencyString = "EUR",
                    fare = 1.0,
                    tax = 0.0,
                    ticketingFee = 0.0
                )
            ),
            currencies = listOf<Currency>(Currency())
        )
    }
}
