/*
 * Fetches reshop flight availability and fares for a flight change from the remote data source,
 * converts each response to its domain model and returns the outcome as a Result through asResult.
 * Both methods take the same path: a suspending remote call, a mapping step, then wrapping. The
 * class keeps no state of its own, so the two calls can be made in any order.
 */
package com.quanorex.android.data.mmb.flightchange.repository

import com.quanorex.android.data.core.dto.shared.availability.AvailabilityMapper
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.mmb.flightchange.datasource.FlightChangeAvailabilityRemoteDataSource
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopAvailabilityRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeAvailabilityRepository
import javax.inject.Inject

class FlightChangeAvailabilityRepositoryImpl @Inject constructor(
    private val availabilityRemoteDataSource: FlightChangeAvailabilityRemoteDataSource,
    private val remoteConfiguration: RemoteConfiguration
) : FlightChangeAvailabilityRepository {

    override suspend fun getReShopAvailability(
        request: ReShopAvailabilityRequest
    ): Result<AvailabilityResult> {

        // Availability responses are converted by the shared AvailabilityMapper, unlike fare
        // responses, which convert themselves.
        return asResult {
            AvailabilityMapper.toDomain(
                availabilityRemoteDataSource.getReShopAvailability(request)
            )
        }
    }

    override suspend fun getReShopFare(
        request: FareRequest
    ): Result<FareResponseModel> {

        return asResult {
            availabilityRemoteDataSource.getReShopFare(request).toDomain()
        }
    }
}
