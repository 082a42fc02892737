/*
 * Generic Comparator that orders check-in segments by their departure date.
 */
package com.quanorex.android.domain.common.entities.checkin

// Orders segments by departure date, ascending
class FollowingSegmentComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to CheckInSegmentModel, so any other type throws ClassCastException.
     */
    override fun compare(left: T, right: T): Int =
        compareValues(
            (left as CheckInInfoModel.CheckInSegmentModel).departure.date,
            (right as CheckInInfoModel.CheckInSegmentModel).departure.date
        )
}
