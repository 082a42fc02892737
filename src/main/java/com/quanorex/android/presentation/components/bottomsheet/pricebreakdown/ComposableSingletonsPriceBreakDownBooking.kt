/*
 * Renders PriceBreakDownBooking with a PriceBreakDownBookingModel whose only non-empty content is
 * the points earned for the booking. lambda_1 holds a composable lambda made by
 * composableLambdaInstance. Each run builds the model again and passes it in as the single
 * argument.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.domain.entities.availability.PriceBreakDownBookingModel
import com.quanorex.android.domain.entities.common.ContextMetadata
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.points.PointType
import com.quanorex.android.domain.entities.points.PointsEarnedForBooking

/**
 * The suppressions cover the dollar-sign object name, the underscore property name and the
 * unchecked cast to Function2.
 */
@Suppress("PropertyName", "ObjectPropertyName", "ClassName", "LocalVariableName", "PrivatePropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$PriceBreakDownBookingKt` {
    /**
     * The lambda is created once, at object initialization, from a key and a false tracking flag.
     * It is then cast to Function2 so that callers can invoke it with a Composer and an Int.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1592069558,
            false,
            @Composable {
        // Every list and map is empty, and totalCash is zero in total, fare, tax and ticketing
        // fee, with a blank currency string. This means the breakdown gets no segments,
        // passengers, taxes, discounts or conditions. Points are the only data: 120 AVIOS and 64
        // TIER_POINTS, given as two entries with different PointType codes.
        val model = PriceBreakDownBookingModel(
                                    segments = emptyList(),
                                    selectedCabinsType = emptyList(),
                                    passengerList = emptyList(),
                                    totalCash = Price(
                                        total = 0.0,
                                        currencyString = "",
                                        fare = 0.0,
                                        tax = 0.0,
                                        ticketingFee = 0.0
                                    ),
                                    taxes = emptyList(),
                                    pointsEarnedForBooking = PointsEarnedForBooking(
                                        totalPointsToEarned = listOf(
                                                PointsEarnedForBooking.MonetaryAmount(
                                                    amount = 120,
                                                    code = PointType.AVIOS
                                                ),
                                                PointsEarnedForBooking.MonetaryAmount(
                                                    amount = 64,
                                                    code = PointType.TIER_POINTS
                                                )
                                            )
                                    ),
                                    detailedTaxes = emptyMap(),
                                    pricePerPax = emptyList(),
                                    discounts = emptyList(),
                                    fareFamilyConditions = emptyList(),
                                    contextMetadata = ContextMetadata(
                                        country = "",
                                        language = "",
                                        currencies = emptyList()
                                    )
                                )
        // The model is the only argument, and no callbacks are passed.
        PriceBreakDownBooking(
            priceBreakDownModel = model
        )
    }
    ) as Function2<Composer, Int, Unit>
}
