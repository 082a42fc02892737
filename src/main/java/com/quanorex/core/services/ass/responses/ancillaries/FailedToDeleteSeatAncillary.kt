/*
 * Failed seat deletion reported as a list of per-segment selection errors.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class FailedToDeleteSeatAncillary(
        type: String,
        val segments: List<SegmentSeatSelectionError>
) : FailedToDeleteAncillary(
        type = type
)
