/*
 * Declares suspend seat map lookups for a segment, keyed either by flow id or by check-in id.
 */
package com.quanorex.android.domain.common.repository.seat

import com.quanorex.android.domain.common.entities.seat.SeatMapModel

interface SeatMapRepository {
    suspend fun getSeatMap(flowId: String, segmentId: String): Result<SeatMapModel>
    suspend fun getSeatMapLayout(checkinId: String, segmentId: String): Result<SeatMapModel>
}
