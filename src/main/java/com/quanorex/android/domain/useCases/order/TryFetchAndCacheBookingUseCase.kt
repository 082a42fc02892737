/*
 * Forwards a locator and surname to the order repository's fetch-and-cache call. invoke neither
 * suspends nor returns anything, so callers get no result or error back from it.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCaseInterface

import javax.inject.Inject

class TryFetchAndCacheBookingUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCaseInterface {

    operator fun invoke(
        locator: String,
        surname: String,
    ) {
        repository.tryFetchAndCacheBooking(locator = locator, surname = surname)
    }
}
