/*
 * Declares two suspend baggage tracking calls, both returning a Result. One fetches tracking info
 * for a booking locator. The other checks availability from a request object.
 */
package com.quanorex.android.domain.common.repository.baggageTracking

import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityRequest
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityResponse
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo

interface BaggageTrackingRepository {
    suspend fun getBaggageTrackingInfo(locator: String): Result<BaggageTrackingInfo>
    suspend fun getBaggageTrackingAvailability(request: BaggageTrackingAvailabilityRequest): Result<BaggageTrackingAvailabilityResponse>
}
