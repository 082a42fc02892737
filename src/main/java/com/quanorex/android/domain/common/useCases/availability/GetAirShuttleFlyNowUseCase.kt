/*
 * Asks the AvailabilityRepository for fly-now shuttle availability for an AirShuttleFlyNowOpen
 * request. It returns the resulting AirShuttleFlyNowResult, or the repository's error, wrapped in
 * an Either.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowOpen
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowResult
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetAirShuttleFlyNowUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<AirShuttleFlyNowOpen, AirShuttleFlyNowResult>() {

    /**
     * The repository result is folded into eitherSuccess or eitherFailure. The failure branch
     * casts to IberiaCommonError, so a throwable of another type ends in a ClassCastException
     * rather than a failure value.
     */
    override suspend fun buildUseCase(
        input: AirShuttleFlyNowOpen
    ): Either<AirShuttleFlyNowResult, IberiaError> =
        availabilityRepository.getAirShuttleFlyNowAvailability(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
}
