package com.quanorex.core.services.pacc.responses

import com.quanorex.checkin.models.SegmentSeatSelectionList
import com.quanorex.common.ancillaries.old.UpgradingInfo

/**
 * Result of the acceptance POST: the accepted segments, with an optional locator and optional
 * upgrading info.
 */
class PostPassengerAcceptanceResponse(
    val locator: String? = null,
    val acceptedSegments: SegmentSeatSelectionList,
    val upgrading: UpgradingInfo? = null
) {
    /**
     * Over an empty segment list, allChecked returns true and hasStandby returns false.
     */
    fun allChecked() = acceptedSegments.all { it.allChecked() }
    fun hasStandby() = acceptedSegments.any { it.hasStandBy() }
}
