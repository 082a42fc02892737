/*
 * Special meals grouped by segment, with type defaulting to SPECIAL_MEALS unless it is passed
 * explicitly.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PutSpecialMealsRequest(
    val type: String = "SPECIAL_MEALS",
    val segments: List<PassengersSpecialsMealsForSegment>
)
