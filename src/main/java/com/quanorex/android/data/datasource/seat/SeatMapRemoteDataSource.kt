/*
 * Declares suspending remote reads of a segment's seat map, looked up either by a check-in id or
 * by a flow id.
 */
package com.quanorex.android.data.datasource.seat

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.dto.seat.SeatMapDTO

interface SeatMapRemoteDataSource : RemoteDataSource {

    suspend fun getSeatMap(checkinId: String, segmentId: String): SeatMapDTO

    suspend fun getSeatMapLayout(flowId: String, segmentId: String): SeatMapDTO
}
