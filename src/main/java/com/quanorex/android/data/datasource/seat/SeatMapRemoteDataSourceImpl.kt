/*
 * Fetches seat maps by forwarding both lookups to SeatMapService, passing the two ids through in
 * the same order. Failures follow the same pattern as the points source: any Exception is handed
 * to RemoteDataSourceErrorHandler and its result is thrown.
 */
package com.quanorex.android.data.datasource.seat

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.seat.SeatMapDTO
import com.quanorex.android.data.services.seat.SeatMapService
import javax.inject.Inject

class SeatMapRemoteDataSourceImpl @Inject constructor(
    private val seatMapService: SeatMapService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : SeatMapRemoteDataSource {

    override suspend fun getSeatMap(checkinId: String, segmentId: String): SeatMapDTO =
        try {
            seatMapService.getSeatMap(checkinId, segmentId)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }

    override suspend fun getSeatMapLayout(
        flowId: String,
        segmentId: String
    ): SeatMapDTO = try {
        seatMapService.getSeatMapLayout(flowId, segmentId)
    } catch (exception: Exception) {
        // Only the handler's return value propagates, so the handler decides which error type
        // callers receive.
        throw remoteDataSourceErrorHandler.handle(exception)
    }
}
