/*
 * Fetches return-leg availability for a changed date. The request must carry newDate; without it
 * the use case fails at once with a generic unknown error and never calls the repository.
 * Otherwise the repository outcome is folded into the domain Either, the same way the plain
 * return-availability use case does it.
 */
package com.quanorex.android.domain.booking.availability.usecases

import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.booking.availability.repository.ItineraryRepository
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetItineraryReturnNewDateUseCase @Inject constructor(
    private val repository: ItineraryRepository
) : UseCase<GetItineraryReturnNewDateUseCase.Input, AvailabilityResult>() {

    data class Input(val requestModel: ItineraryReturnRequest)

    override suspend fun buildUseCase(input: Input): Either<AvailabilityResult, IberiaError> {
        // A new date is required to query the repository
        if (input.requestModel.newDate == null) {
            // A null date is reported as the common Unknown failure on the Either failure side,
            // not thrown, so callers handle it like any other failure.
            return eitherFailure(IberiaCommonError.CommonError.Unknown)
        }
        return repository.getItineraryReturnAvailabilityNewDate(
            input.requestModel
        ).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }
}
