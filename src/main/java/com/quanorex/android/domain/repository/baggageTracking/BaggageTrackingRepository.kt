/*
 * Suspending contract for baggage tracking by booking locator. One call reports whether tracking
 * is available and the other fetches tracking details, both in a Result.
 */
package com.quanorex.android.domain.repository.baggageTracking

import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingAvailability
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingInfo

interface BaggageTrackingRepository {

    suspend fun getBaggageTrackingAvailability(locator: String): Result<BaggageTrackingAvailability>

    suspend fun getBaggageTrackingInfo(locator: String): Result<BaggageTrackingInfo>
}
