/*
 * Special-meals deletion under the fixed type SPECIAL_MEALS, listing passenger ids segment by
 * segment.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class DeleteSpecialMealsAncillaryItem(
    val segments: List<DeleteMealSegment>
) : DeleteAncillaryItem("SPECIAL_MEALS")
