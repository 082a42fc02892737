/*
 * Exposes the location repository's booking-market lookup as one injectable call that returns the
 * repository's Result unchanged.
 */
package com.quanorex.android.domain.useCases.location

import com.quanorex.android.domain.entities.market.BookingMarket
import com.quanorex.android.domain.repository.location.LocationRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetBookingMarketsUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) : UseCaseInterface {

    /**
     * The operator lets callers invoke the instance directly, and failures stay inside the
     * returned Result.
     */
    suspend operator fun invoke(): Result<List<BookingMarket>> {
        return locationRepository.getBookingMarkets()
    }

}
