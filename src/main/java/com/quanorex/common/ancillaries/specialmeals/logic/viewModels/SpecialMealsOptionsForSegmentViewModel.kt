/*
 * Groups the meal options for one segment with its selected meals text, route ends and an optional
 * modifiable flag that defaults to false.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.viewModels

class SpecialMealsOptionsForSegmentViewModel(
    val options: List<SpecialMealsOptionItemViewModel>,
    val mealsSelected: String,
    val segmentId: String,
    val departure: String,
    val arrival: String,
    val modifiableSegments: Boolean? = false
)
