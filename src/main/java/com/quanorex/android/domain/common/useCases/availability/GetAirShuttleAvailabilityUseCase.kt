/*
 * Fetches shuttle availability for an AirShuttleFlyNowClose request from the injected
 * AvailabilityRepository. It then turns the repository's success-or-failure result into this
 * code's Either, keeping the AirShuttleFlyNowResult on success.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowClose
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowResult
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetAirShuttleAvailabilityUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<AirShuttleFlyNowClose, AirShuttleFlyNowResult>() {

    /**
     * Both branches of fold are mapped. A failure must be an IberiaCommonError, because any other
     * throwable makes the cast throw ClassCastException instead of producing a failure Either.
     */
    override suspend fun buildUseCase(
        input: AirShuttleFlyNowClose
    ): Either<AirShuttleFlyNowResult, IberiaError> =
        availabilityRepository.getShuttleAvailability(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
}
