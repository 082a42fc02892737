/*
 * Fetches a fare for a FareRequest from the availability repository and turns the repository's
 * success or failure result into the Either type that UseCase expects.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetFareUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
): UseCase<FareRequest?, FareResponseModel>() {

    /**
     * A null input throws at input!! before the repository is called. Every failure is cast to
     * IberiaCommonError, so a failure of any other type throws a ClassCastException instead of
     * becoming an Either failure.
     */
    override suspend fun buildUseCase(input: FareRequest?): Either<FareResponseModel, IberiaError> =
        availabilityRepository.getFare(input!!).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
}
