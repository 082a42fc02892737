/*
 * Fetches re-shop flight availability and fares for a flight change by passing each request to the
 * injected availability service and returning its DTO unchanged. Both methods wrap the call the
 * same way: any Exception from the service goes to the shared error handler, and the throwable it
 * returns is thrown instead of the original.
 */
package com.quanorex.android.data.mmb.flightchange.datasource

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO
import com.quanorex.android.data.core.dto.shared.fare.FareResponseDTO
import com.quanorex.android.data.mmb.flightchange.service.FlightChangeAvailabilityService
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopAvailabilityRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import javax.inject.Inject

class FlightChangeAvailabilityRemoteDataSource @Inject constructor(
    private val availabilityService: FlightChangeAvailabilityService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    /**
     * Suspends until the service answers and has no retry or fallback value, so a failed call
     * always ends in a throw.
     */
    suspend fun getReShopAvailability(request: ReShopAvailabilityRequest): AvailabilityResponseDTO {
        return try {
            availabilityService.getReShopAvailability(request)
        } catch (error: Exception) {
            throw remoteDataSourceErrorHandler.handle(error)
        }
    }

    /**
     * Keeps no state between calls, so it does not depend on getReShopAvailability having run
     * first.
     */
    suspend fun getReShopFare(
        request: FareRequest
    ): FareResponseDTO {
        return try {
            availabilityService.getReShopFare(request)
        } catch (error: Exception) {
            throw remoteDataSourceErrorHandler.handle(error)
        }
    }

}
