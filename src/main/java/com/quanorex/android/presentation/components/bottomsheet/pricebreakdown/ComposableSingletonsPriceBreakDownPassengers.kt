package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.common.PricePrePax

@Suppress("PropertyName", "ObjectPropertyName", "ClassName", "LocalVariableName", "PrivatePropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$PriceBreakDownPassengersKt` {
    /**
     * Fixed group key, untracked, with nothing captured from outside the block.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            367061316,
            false,
            @Composable {
        // One adult priced at 10.0 EUR, whose baseTaxes is also 10.0, plus a separate tax entry of
        // 1.0 EUR. passengerCode "ADULT" is spelled the same as the PassengerType constant passed
        // in passengers. The per-passenger taxesSkeleton is null. currencies holds one Currency
        // built with its defaults.
        PriceBreakDownPassengers(
            passengers = listOf(
                    PassengerType.ADULT
                ),
            passengerSkeletons = listOf(
                    PricePrePax(
                        price = Price(
                            amount = 10.0,
                            baseNoTaxes = null,
                            currencyCode = "EUR",
                            baseTaxes = 10.0,
                            upgradeNoTaxes = 0.0,
                            upgradeTaxes = 0.0
                        ),
                        taxesSkeleton = null,
                        passengerCode = "ADULT"
                    )
                ),
            taxesSkeleton = listOf(
                    Price(
                        amount = 1.0,
                        baseNoTaxes = null,
                        currencyCode = "EUR",
                        baseTaxes = 0.0,
                        upgradeNoTaxes = 0.0,
                        upgradeTaxes = 0.0
                    )
                ),
            currencies = listOf(
                    Currency()
                )
        )
    }
    ) as Function2<Composer, Int, Unit>
}
