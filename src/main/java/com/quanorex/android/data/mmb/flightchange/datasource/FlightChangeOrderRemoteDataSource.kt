/*
 * Loads the re-shop conditions and the voluntary changes log for a flight-change flow by passing
 * the flowId string straight to the order service. Each method returns the service's DTO unchanged
 * or, on any Exception, throws whatever the injected error handler builds from it.
 */
package com.quanorex.android.data.mmb.flightchange.datasource

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.mmb.flightchange.dto.ReShopConditionDTO
import com.quanorex.android.data.mmb.flightchange.dto.VoluntaryChangeLogDTO
import com.quanorex.android.data.mmb.flightchange.service.FlightChangeOrderService
import javax.inject.Inject

class FlightChangeOrderRemoteDataSource @Inject constructor(
    private val orderService: FlightChangeOrderService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    suspend fun getReshopConditions(flowId: String): ReShopConditionDTO {
        return try {
            orderService.getReshopConditions(flowId)
        } catch (error: Exception) {
            throw remoteDataSourceErrorHandler.handle(error)
        }
    }

    /**
     * This call does not depend on getReshopConditions, since the class keeps only its injected
     * dependencies and no state between calls.
     */
    suspend fun getVoluntaryChangesLog(flowId: String): VoluntaryChangeLogDTO {
        return try {
            orderService.getVoluntaryChangesLog(flowId)
        } catch (error: Exception) {
            throw remoteDataSourceErrorHandler.handle(error)
        }
    }
}
