/*
 * One segment's seat-selector row: id, segment display data, seat labels, optional status text and
 * a not-available flag.
 */
package com.quanorex.checkin.seat.selector.logic.viewModels

import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel

class SeatSelectorItemViewModel(
        val segmentId: String,
        val checkinSegmentViewModel: CheckinSegmentViewModel,
        val seats: List<String>?,
        val unassignedSeatsText: String? = null,
        val notAvailable: Boolean = false
)
