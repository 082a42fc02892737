/*
 * Loads reshop conditions and the voluntary changes log for a flight-change flow, with both calls
 * keyed by the same flowId, and wraps each remote call in a Result through asResult.
 */
package com.quanorex.android.data.mmb.flightchange.repository

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.mmb.flightchange.datasource.FlightChangeOrderRemoteDataSource
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeOrderRepository
import javax.inject.Inject

class FlightChangeOrderRepositoryImpl @Inject constructor(
    private val orderDataSource: FlightChangeOrderRemoteDataSource
) : FlightChangeOrderRepository {

    override suspend fun getReshopConditions(flowId: String): Result<ReShopConditionModel> {
        return asResult {
            // Mapping to ReShopConditionModel runs inside the asResult block, together with the
            // remote call.
            orderDataSource.getReshopConditions(flowId).toDomain()
        }
    }

    override suspend fun getVoluntaryChangesLog(flowId: String): Result<Unit> {
        return asResult {
            // The Result carries Unit, so callers learn only whether the call finished and get no
            // data back.
            orderDataSource.getVoluntaryChangesLog(flowId)
        }
    }
}
