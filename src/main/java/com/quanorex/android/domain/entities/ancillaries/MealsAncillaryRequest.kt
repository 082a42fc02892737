/*
 * Carries a meal ancillary request as segments, each listing passengers under the shared
 * AncillaryRequest type.
 */
package com.quanorex.android.domain.entities.ancillaries

data class MealsAncillaryRequest(
    override val type: String,
    val segments: List<SegmentAncillaryRequest>
) : AncillaryRequest {

    data class SegmentAncillaryRequest(
        val id: String,
        val passengers: List<PassengerMeal>
    )

    /**
     * Each passenger entry holds exactly one special meal code.
     */
    data class PassengerMeal(
        val id: String,
        val specialMealCode: String
    )
}
