/*
 * Requests a redemption fare from the availability repository and maps the result to a success or
 * an IberiaError failure, keeping the repository's own error instead of replacing it.
 */
package com.quanorex.android.domain.useCases.fare

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

/**
 * @see UseCase
 */
class GetRedemptionFareUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<RedemptionFareRequest, RedemptionFareResponseModel>() {

    override suspend fun buildUseCase(input: RedemptionFareRequest):
            Either<RedemptionFareResponseModel, IberiaError> {
        return availabilityRepository.getRedemptionFare(input).let { either ->
            val exception = either.exceptionOrNull()
            // With no exception, getOrThrow cannot throw here. Otherwise the cast expects every
            // failure to be an IberiaError and would raise ClassCastException for any other
            // throwable.
            if (exception == null) either.getOrThrow().eitherSuccess() else
                (exception as IberiaError).eitherFailure()
        }
    }
}
