package com.quanorex.core.services.ass.responses.ancillaries

class DeleteAncillariesResponse(
    val ancillaries: List<SuccessfullyDeletedAncillary>,
    val failedToDelete: List<FailedToDeleteAncillary>,
    val basketWasAlreadyEmpty: Boolean
) {
    /**
     * Null when no failed entry has type "BAGGAGE" or that entry is not a FailedToDeleteBaggageAncillary.
     */
    val baggageAncillaries: FailedToDeleteBaggageAncillary?
        get() = failedToDelete.find { "BAGGAGE" == it.type } as? FailedToDeleteBaggageAncillary

    /**
     * Null when no entry has type "SEAT" or that entry is not a DeletedSeatAncillary.
     */
    val newlyAssignedSeats: List<SegmentSeatsSelection>?
        get() = (ancillaries.find { it.type == "SEAT" } as? DeletedSeatAncillary)?.segments
}
