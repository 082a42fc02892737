/*
 * Priority-boarding deletion under the fixed type PRIORITY_BOARDING, listing segments with their
 * passenger ids.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class DeletePiorityBoardingAncillaryItem(
    val segments: List<DeletePiorityBoardingSegment>
) : DeleteAncillaryItem("PRIORITY_BOARDING")
