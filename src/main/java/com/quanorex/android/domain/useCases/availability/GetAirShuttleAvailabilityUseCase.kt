/*
 * Requests air shuttle availability for an AirShuttleFlyNowClose input and adapts the repository's
 * Result to Either. Unlike GetAirShuttleFlyNowUseCase, the success value here is non-null.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.availability.AirShuttleFlyNowClose
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowResult
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetAirShuttleAvailabilityUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository,
) : UseCase<AirShuttleFlyNowClose, AirShuttleFlyNowResult>() {

    override suspend fun buildUseCase(
        input: AirShuttleFlyNowClose,
    ): Either<AirShuttleFlyNowResult, IberiaError> {
        // The input is passed through unchanged as the airShuttleFlyNow argument, with no checks
        // in this layer.
        val result = availabilityRepository.getShuttleAvailability(
            airShuttleFlyNow = input,
        )
        // A failure short-circuits with the exception as IberiaError; otherwise getOrThrow unwraps
        // a value known to be present.
        result.exceptionOrNull()?.run {
            return eitherFailure(this as IberiaError)
        } ?: return eitherSuccess(result.getOrThrow())
    }
}
