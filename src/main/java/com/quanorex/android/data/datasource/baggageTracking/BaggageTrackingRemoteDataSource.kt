/*
 * Declares the remote operations for baggage tracking: an availability check built from a request
 * DTO, and tracking details looked up by a locator string.
 */
package com.quanorex.android.data.datasource.baggageTracking

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingAvailabilityRequestDTO
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingAvailabilityResponseDTO
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingInfoDTO

interface BaggageTrackingRemoteDataSource : RemoteDataSource {
    /**
     * In the implementation shown, any Exception is passed through the error handler before it is
     * thrown, so callers get the handler's result and not the raw failure.
     */
    suspend fun getBaggageTrackingAvailability(request: BaggageTrackingAvailabilityRequestDTO) : BaggageTrackingAvailabilityResponseDTO
    suspend fun getBaggageTrackingInfo(locator: String): BaggageTrackingInfoDTO
}
