/*
 * Fetches return-leg availability for an itinerary. The injected repository is queried with the
 * wrapped request. Its success or failure outcome is turned into the domain Either that UseCase
 * callers receive.
 */
package com.quanorex.android.domain.booking.availability.usecases

import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.booking.availability.repository.ItineraryRepository
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetItineraryReturnAvailabilityUseCase @Inject constructor(
    private val repository: ItineraryRepository
) : UseCase<GetItineraryReturnAvailabilityUseCase.Input, AvailabilityResult>() {

    data class Input(val requestModel: ItineraryReturnRequest)

    /**
     * Fold puts the repository success value on the Either success side, and casts any failure to
     * the domain error type for the failure side.
     */
    override suspend fun buildUseCase(input: Input): Either<AvailabilityResult, IberiaError> {
        return repository.getItineraryReturnAvailability(
            input.requestModel
        ).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }
}
