/*
 * Fetches seat maps for one flight segment. Both calls deserialize into the same SeatMapDTO but
 * use different identifiers and path endings.
 */
package com.quanorex.android.data.services.seat

import com.quanorex.android.data.dto.seat.SeatMapDTO

import retrofit2.http.GET
import retrofit2.http.Path

interface SeatMapService {
    @GET("{checkinId}/flight/{segmentId}/seatmap")
    suspend fun getSeatMap(
        @Path("checkinId") checkinId: String,
        @Path("segmentId") segmentId: String
    ): SeatMapDTO


    /**
     * This layout call takes a flowId instead of a checkinId.
     */
    @GET("{flowId}/flight/{segmentId}/seatmapLayout")
    suspend fun getSeatMapLayout(
        @Path("flowId") flowId: String,
        @Path("segmentId") segmentId: String
    ): SeatMapDTO
}
