package com.quanorex.android.domain.entities.ancillaries

import com.quanorex.android.domain.entities.common.Seat

/**
 * Holds a list of ancillaries for which a delete operation has been performed.
 *
 * @property basketWasAlreadyEmpty `true` if the basket was already empty.
 * @property failedToDelete List of ancillaries that failed to be removed.
 */
data class DeleteAncillariesModel(
    val ancillaries: List<AncillaryModel>,
    val basketWasAlreadyEmpty: Boolean,
    val failedToDelete: List<AncillaryModel>
) {
    /**
     * Only the first SEAT entry counts. Null when no SEAT entry exists or its segments are null.
     */
    val newlyAssignedSeats: List<DeleteAncillarySegmentModel>?
        get() = ancillaries
            .firstOrNull { it.type == AncillaryType.SEAT.toString() }
            ?.segments

    data class AncillaryModel(val type: String, val segments: List<DeleteAncillarySegmentModel>?)
    data class DeleteAncillarySegmentModel(val id: String, val passengers: List<DeletePassengerSeatModel>)
    /**
     * A null seat means no seat is held for that passenger on that segment.
     */
    data class DeletePassengerSeatModel(val id: String, val seat: Seat?)
}
