/*
 * Carries a meal ancillary request as segments, and each segment lists passengers with one special
 * meal code apiece.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class MealsAddAncillaryRequest(
    override val type: String,
    val segments: List<SegmentAncillaryRequest>
) : AddAncillaryRequest {

    data class SegmentAncillaryRequest(
        val id: String,
        val passengers: List<PassengerMeal>
    )

    data class PassengerMeal(
        val id: String,
        val specialMealCode: String
    )
}
