/*
 * Renders PriceBreakDownEarnedPoints with a single earned amount of 100 AVIOS, using a composable
 * lambda that composableLambdaInstance creates once and lambda_1 keeps.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.domain.entities.points.PointType
import com.quanorex.android.domain.entities.points.PointsEarnedForBooking

@Suppress("PropertyName", "ObjectPropertyName", "ClassName", "LocalVariableName", "PrivatePropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$PriceBreakDownEarnedPointsKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1965541758,
            false,
            @Composable {
        // totalPointsToEarned has just one entry, so this sample has no TIER_POINTS amount, unlike
        // the 120 and 64 pair in the booking sample.
        PriceBreakDownEarnedPoints(
            pointsEarnedForBooking = PointsEarnedForBooking(
                totalPointsToEarned = listOf(
                        PointsEarnedForBooking.MonetaryAmount(
                            amount = 100,
                            code = PointType.AVIOS
                        )
                    )
            )
        )
    }
    ) as Function2<Composer, Int, Unit>
}
