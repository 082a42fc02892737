/*
 * Fetches re-shop flight availability for a flight change. The injected repository is queried with
 * the request carried in Input, and its success or failure is rewrapped as the Either the UseCase
 * base class returns, with data on the left and error on the right.
 */
package com.quanorex.android.domain.mmb.flightchange.usecases

import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopAvailabilityRequest
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeAvailabilityRepository

import javax.inject.Inject

class GetReShopAvailabilityUseCase @Inject constructor(
    private val availabilityRepository: FlightChangeAvailabilityRepository
) : UseCase<GetReShopAvailabilityUseCase.Input, AvailabilityResult>() {

    override suspend fun buildUseCase(input: Input): Either<AvailabilityResult, IberiaError> =
        input.reShopAvailabilityRequest.run {
            // run makes the request the receiver, so it goes to the repository unchanged and
            // nothing here validates it.
            availabilityRepository
                .getReShopAvailability(request = this)
                .fold(
                    onSuccess = { reAvailabilityResult -> eitherSuccess(data = reAvailabilityResult) },
                    onFailure = { error -> eitherFailure(error = error as IberiaCommonError) }
                )
        }

    data class Input(val reShopAvailabilityRequest: ReShopAvailabilityRequest)
}
