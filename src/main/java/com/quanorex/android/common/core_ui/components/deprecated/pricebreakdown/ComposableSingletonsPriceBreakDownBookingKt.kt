/*
 * Builds one fixed sample PriceBreakDownBookingModel and renders it through PriceBreakDownBooking,
 * kept as a lambda field on a singleton object so it is created once. Every list and map in the
 * model is empty and every cash figure is 0.0. The only non-empty data is the earned points: 120
 * AVIOS and 64 TIER_POINTS.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.points.MonetaryAmount
import com.quanorex.android.domain.common.entities.points.PointType
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownBookingModel

/**
 * As a Kotlin object, this holds one instance for the whole process, and its lambda property is
 * initialised along with that instance.
 */
object `ComposableSingletons$PriceBreakDownBookingKt` {

    /**
     * The model is constructed inside the lambda body, so each invocation builds a new one before
     * calling PriceBreakDownBooking. The points list holds two different PointType entries, in the
     * order AVIOS then TIER_POINTS.
     */
    internal val `lambda$_479615596`: @Composable () -> Unit = {
        val priceModel =
            PriceBreakDownBookingModel(
                segments = emptyList(),
                selectedCabinsType = emptyList(),
                passengerList = emptyList(),
                taxes = emptyList(),
                totalCash = Price(
                    currencyString = "",
                    total = 0.0,
                    tax = 0.0,
                    fare = 0.0,
                    ticketingFee = 0.0
                ),
                detailedTaxes = emptyMap(),
                pointsEarnedForBooking = PointsEarnedForBooking(
                    passengersPoints = emptyList(),
                    totalPointsToEarned = listOf(
                        MonetaryAmount(
                            amount = 120,
                            code = PointType.AVIOS
                        ),
                        MonetaryAmount(
                            amount = 64,
                            code = PointType.TIER_POINTS
                        )
                    )
                ),
                pricePerPax = emptyList(),
                discounts = emptyList(),
                fareFamilyConditions = emptyList(),
                contextMetadata = ContextMetadata("", "", emptyList())
            )

        PriceBreakDownBooking(priceModel)
    }
}
