/*
 * Holds the result of deleting ancillaries: the ancillaries returned, a flag for a basket that was
 * already empty, and those that failed to delete.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.common.Seat

data class DeleteAncillariesModel(
    val ancillaries: List<AncillaryModel>,
    val basketWasAlreadyEmpty: Boolean,
    val failedToDelete: List<AncillaryModel>
) {
    /**
     * Reads only the first ancillary whose type is exactly "SEAT"; null when none matches or its
     * segments are null.
     */
    val newlyAssignedSeats: List<DeleteAncillarySegmentModel>?
        get() = ancillaries.firstOrNull { it.type == "SEAT" }?.segments

    data class AncillaryModel(val type: String, val segments: List<DeleteAncillarySegmentModel>?)

    data class DeleteAncillarySegmentModel(val id: String, val passengerIds: List<DeletePassengerSeatModel>)

    data class DeletePassengerSeatModel(val id: String, val seat: Seat?)
}
