/*
 * Fetches the availability ribbon for an Availability request and adapts the repository Result to
 * Either. The success value is nullable, and GetAvailabilityAndRibbonUseCase treats it as
 * optional.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetAvailabilityRibbonUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository,
) : UseCase<Availability, AvailabilityRibbonModel?>() {

    override suspend fun buildUseCase(
        input: Availability
    ): Either<AvailabilityRibbonModel?, IberiaError> {

        // The input is forwarded as is; any change to the day window must be made by the caller,
        // as GetAvailabilityAndRibbonUseCase does before calling.
        val availabilityRibbonResult = availabilityRepository.getAvailabilityRibbon(input)

        // A failure returns the exception as IberiaError; a success, including a null ribbon, is
        // wrapped as is.
        availabilityRibbonResult.exceptionOrNull()?.run {
            return eitherFailure(this as IberiaError)
        } ?: return eitherSuccess(availabilityRibbonResult.getOrThrow())
    }
}
