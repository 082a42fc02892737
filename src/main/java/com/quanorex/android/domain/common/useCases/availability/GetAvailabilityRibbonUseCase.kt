/*
 * Loads the availability ribbon for an Availability request through the AvailabilityRepository. It
 * wraps the resulting AvailabilityRibbonModel, or the repository's error, in an Either for callers
 * such as the combined availability-and-ribbon use case.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetAvailabilityRibbonUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<Availability, AvailabilityRibbonModel>() {

    /**
     * Success data passes through unchanged. The failure is cast to IberiaCommonError, so any
     * other throwable type would throw here instead of becoming a failure.
     */
    override suspend fun buildUseCase(
        input: Availability
    ): Either<AvailabilityRibbonModel, IberiaError> =
        availabilityRepository.getAvailabilityRibbon(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
}
