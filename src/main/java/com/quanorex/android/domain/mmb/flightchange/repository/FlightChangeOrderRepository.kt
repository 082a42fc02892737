package com.quanorex.android.domain.mmb.flightchange.repository

import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel

/**
 * Order-level reshop calls keyed by the flow identifier. getVoluntaryChangesLog carries no data,
 * only success or failure.
 */
interface FlightChangeOrderRepository {
    /**
     * Tries to get the reshop conditions
     * @param flowId: flow identifier
     */
    suspend fun getReshopConditions(flowId: String): Result<ReShopConditionModel>

    /**
     * Tries to get the VoluntaryChanges log for a FlightChange Order
     * @param flowId: flow identifier
     */
    suspend fun getVoluntaryChangesLog(flowId: String): Result<Unit>
}
