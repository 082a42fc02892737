package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.points.MonetaryAmount
import com.quanorex.android.domain.common.entities.points.PointType
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking

object `ComposableSingletons$PriceBreakDownEarnedPointsKt` {
    /**
     * Minimal input with a single AVIOS entry of 100 and an empty passenger list. The lambda is
     * created once and shared by every caller.
     */
    internal val `lambda$142219894`: @Composable () -> Unit = {
        val pointsEarned: PointsEarnedForBooking = PointsEarnedForBooking(
            passengersPoints = emptyList(),
            totalPointsToEarned = listOf(
                MonetaryAmount(
                    amount = 100,
                    code = PointType.AVIOS
                )
            )
        )
        PriceBreakDownEarnedPoints(pointsEarnedForBooking = pointsEarned)
    }
}
