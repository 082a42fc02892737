/*
 * Requests fly-now air shuttle availability for an AirShuttleFlyNowOpen input and turns the
 * repository Result into Either. The success value is nullable, so a successful call may still
 * carry no result.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.availability.AirShuttleFlyNowOpen
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowResult
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetAirShuttleFlyNowUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository,
) : UseCase<AirShuttleFlyNowOpen, AirShuttleFlyNowResult?>() {

    override suspend fun buildUseCase(
        input: AirShuttleFlyNowOpen,
    ): Either<AirShuttleFlyNowResult?, IberiaError> {
        // Uses getAirShuttleFlyNowAvailability, a different repository method from the
        // getShuttleAvailability call in GetAirShuttleAvailabilityUseCase.
        val result = availabilityRepository.getAirShuttleFlyNowAvailability(
            airShuttleFlyNow = input,
        )
        // On failure the exception is returned as IberiaError; on success getOrThrow may yield
        // null, which is wrapped as a success rather than treated as an error.
        result.exceptionOrNull()?.run {
            return eitherFailure(this as IberiaError)
        } ?: return eitherSuccess(result.getOrThrow())
    }
}
