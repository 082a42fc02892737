/*
 * Fetches availability for a search from the repository and turns the returned Kotlin Result into
 * the domain Either: a success value becomes eitherSuccess, and the held exception becomes
 * eitherFailure as an IberiaError.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.availability.Availability
import com.quanorex.android.domain.entities.availability.AvailabilityResult
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetAvailabilityUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<Availability, AvailabilityResult>() {

    override suspend fun buildUseCase(input: Availability): Either<AvailabilityResult, IberiaError> {
        val result = availabilityRepository.getAvailability(input)
        // The exception is checked first, so getOrThrow below runs only on a successful Result and
        // does not throw here.
        val exceptionOrNull = result.exceptionOrNull()

        return if (exceptionOrNull == null)
            result.getOrThrow().eitherSuccess()
        else
            (exceptionOrNull as IberiaError).eitherFailure()
    }
}
