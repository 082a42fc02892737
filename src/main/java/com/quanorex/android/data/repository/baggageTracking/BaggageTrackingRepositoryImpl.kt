/*
 * Serves baggage tracking data by delegating to the remote data source and converting between
 * domain and transfer types with two mappers. For availability, the domain request is mapped to a
 * DTO, sent to the source, and the reply is mapped back to a domain response. For info lookups,
 * the locator string is passed through unchanged and only the reply is mapped. Each call is
 * wrapped in asResult.
 */
package com.quanorex.android.data.repository.baggageTracking

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.baggageTracking.BaggageTrackingRemoteDataSource
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingAvailabilityMapper
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingInfoMapper
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityRequest
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityResponse
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.repository.baggageTracking.BaggageTrackingRepository
import javax.inject.Inject

class BaggageTrackingRepositoryImpl @Inject constructor(
    private val baggageTrackingRemoteDataSource: BaggageTrackingRemoteDataSource
) :BaggageTrackingRepository{
    override suspend fun getBaggageTrackingAvailability(request: BaggageTrackingAvailabilityRequest): Result<BaggageTrackingAvailabilityResponse> =
        asResult {
            baggageTrackingRemoteDataSource.getBaggageTrackingAvailability(
                BaggageTrackingAvailabilityMapper.toDTO(request)
            ).let { BaggageTrackingAvailabilityMapper.toDomain(it) }
        }

    /**
     * The locator reaches the source exactly as given; nothing here checks it for blank input or
     * changes it.
     */
    override suspend fun getBaggageTrackingInfo(locator: String): Result<BaggageTrackingInfo> =
        asResult {
            BaggageTrackingInfoMapper.mapToDomain(
                baggageTrackingRemoteDataSource.getBaggageTrackingInfo(locator)
            )
        }
}
