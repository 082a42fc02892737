/*
 * Links a segment id to the DeletedError reported for it.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SegmentSeatSelectionError(
    val id: String,
    val error: DeletedError
)
