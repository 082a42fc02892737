/*
 * Renders PriceBreakDownPassengers with one passenger type, one per-passenger price, one tax line
 * and one currency. It does this through a composable lambda that composableLambdaInstance creates
 * once and lambda_1 stores. Each run of the lambda builds the four lists again before the single
 * call, so no sample state survives between runs.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.common.PricePrePax

/**
 * The suppressions cover the dollar-sign object name, the underscore property name and the cast of
 * the lambda to Function2.
 */
@Suppress("PropertyName", "ObjectPropertyName", "ClassName", "LocalVariableName", "PrivatePropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$PriceBreakDownPassengersKt` {
    /**
     * Worked figures: the adult's cash total of 10.0 equals its fare 10.0 plus tax 0.0 plus
     * ticketing fee 0.0. The separate tax entry's total of 1.0 equals its tax of 1.0. Both are in
     * EUR. The first argument is this lambda's key and false is its tracking flag.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            367061316,
            false,
            @Composable {
        // One adult priced at 10.0 EUR, plus a separate tax entry of 1.0 EUR. paxType "ADULT" is
        // spelled the same as the PassengerType constant passed in passengerList. There is no
        // points price. currencies holds one Currency built with its defaults.
        PriceBreakDownPassengers(
            passengerList = listOf(
                    PassengerType.ADULT
                ),
            pricePerPax = listOf(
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
            taxes = listOf(
                    Price(
                        total = 1.0,
                        currencyString = "EUR",
                        fare = 0.0,
                        tax = 1.0,
                        ticketingFee = 0.0
                    )
                ),
            currencies = listOf(
                    Currency()
                )
        )
    }
    ) as Function2<Composer, Int, Unit>
}
