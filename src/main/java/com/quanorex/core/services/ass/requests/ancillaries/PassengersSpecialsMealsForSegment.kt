/*
 * Segment id together with a special meal code for each passenger listed on that segment.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PassengersSpecialsMealsForSegment(
    val id: String,
    val passengers: List<SpecialMeals>
)
