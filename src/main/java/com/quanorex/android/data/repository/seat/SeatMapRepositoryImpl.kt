package com.quanorex.android.data.repository.seat

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.seat.SeatMapRemoteDataSource
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import com.quanorex.android.domain.common.repository.seat.SeatMapRepository
import javax.inject.Inject

class SeatMapRepositoryImpl @Inject constructor(
    private val seatMapRemoteDataSource: SeatMapRemoteDataSource
) : SeatMapRepository {

    override suspend fun getSeatMap(flowId: String, segmentId: String): Result<SeatMapModel> =
        asResult {
            seatMapRemoteDataSource.getSeatMap(flowId, segmentId).toDomain()
        }

    /**
     * Same shape as getSeatMap but keyed by a check-in id instead of a flow id; the Result return
     * type is inferred from asResult.
     */
    override suspend fun getSeatMapLayout(checkinId: String, segmentId: String) =
        asResult {
            seatMapRemoteDataSource.getSeatMapLayout(checkinId, segmentId).toDomain()
        }
}
