package com.quanorex.android.common.common.connect

interface RecommendedDestinationConnectable {
    /**
     * Suspends, so it must be called from a coroutine or another suspend function.
     */
    suspend fun connect(
        availabilityResponseId: String,
        offerId: String,
        originDestinationsId: List<OriginDestinationsId>,
        searchParam: BookingParam
    )
}
