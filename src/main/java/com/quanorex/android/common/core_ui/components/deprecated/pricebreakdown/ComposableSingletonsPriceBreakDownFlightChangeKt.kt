/*
 * Holds two composable lambdas as fields of one singleton object, each built once and shared. The
 * first builds a sample PriceBreakDownBookingModel and hands it to PriceBreakDownFlightChange. In
 * that model every list is empty and the cash total is zero, with earned points of 120 AVIOS and
 * 64 TIER_POINTS. The second is a lazy-list item body that draws a Spacer of height spacingLarge.
 * The two lambdas share no state and do not call each other.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.points.MonetaryAmount
import com.quanorex.android.domain.common.entities.points.PointType
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownBookingModel

/**
 * Both properties belong to this single object instance.
 */
object `ComposableSingletons$PriceBreakDownFlightChangeKt` {
    /**
     * The model is rebuilt on every invocation, because construction sits in the lambda body.
     * Segments, passengers, taxes and per-passenger prices are all empty, so only the zero totals
     * and the two point entries reach the component.
     */
    internal val `lambda$_2059096887`: @Composable () -> Unit = {
        val model: PriceBreakDownBookingModel = PriceBreakDownBookingModel(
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
        PriceBreakDownFlightChange(model)
    }

    /**
     * Because LazyItemScope is the receiver, this can only run as the content of an item inside a
     * lazy list. It renders nothing but vertical space of height spacingLarge.
     */
    internal val `lambda$1054109773`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(spacingLarge))
    }
}
