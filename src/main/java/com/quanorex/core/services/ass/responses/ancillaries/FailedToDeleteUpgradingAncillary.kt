/*
 * Failed upgrade deletion carrying one overall error plus the affected segments.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class FailedToDeleteUpgradingAncillary(
        type: String,
        val error: DeletedError,
        val segments: List<UpgradingSegments>
) : FailedToDeleteAncillary(
        type = type
)
