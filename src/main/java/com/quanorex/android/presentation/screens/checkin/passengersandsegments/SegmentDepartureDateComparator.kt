/*
 * Orders check-in segments by departure date for sorts that take a Comparator of Any.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import kotlin.comparisons.compareValues

class SegmentDepartureDateComparator<T> : Comparator<Any> {
    /**
     * Any argument that is not a CheckInSegmentModel makes the cast throw; null dates sort first.
     */
    override fun compare(o1: Any?, o2: Any?) = compareValues(
        (o1 as CheckInInfoModel.CheckInSegmentModel).departure.date,
        (o2 as CheckInInfoModel.CheckInSegmentModel).departure.date
    )
}
