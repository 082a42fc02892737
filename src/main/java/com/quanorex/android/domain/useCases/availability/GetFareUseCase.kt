/*
 * Passes a FareRequest to the repository's getFare and folds its result into the use case's Either
 * of FareResponseModel or IberiaError.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetFareUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository,
) : UseCase<FareRequest, FareResponseModel>() {
    override suspend fun buildUseCase(input: FareRequest): Either<FareResponseModel, IberiaError> {
        // A null success value throws NullPointerException at the !!, and a failure that is not an
        // IberiaError throws ClassCastException at the cast, instead of either becoming a failure.
        return availabilityRepository.getFare(input).fold({
            eitherSuccess(it!!)
        }, {
            eitherFailure(it as IberiaError)
        })
    }
}
