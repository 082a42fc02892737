/*
 * Fetches a passenger's free information for a booking locator and surname from the flight
 * availability repository. buildUseCase unwraps the repository's Result and turns it into an
 * Either for the UseCase path. invoke returns the repository result untouched, so callers can
 * choose between the Either path and the raw result.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.availability.FlightAvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetPassengerFreeInformationUseCase @Inject constructor(
    private val repository: FlightAvailabilityRepository
) : UseCase<GetPassengerFreeInformationUseCase.Input, PassengerFreeInformation>() {

    /**
     * getOrThrow rethrows the stored failure. Only an IberiaCommonError is caught and turned into
     * a failure, so any other exception escapes this method.
     */
    override suspend fun buildUseCase(input: Input): Either<PassengerFreeInformation, IberiaError> {
        return try {
            repository.getPassengerFreeInformation(locator= input.locator, surname = input.surname)
                .getOrThrow()
                .eitherSuccess()
        } catch (e: IberiaCommonError) {
            e.eitherFailure()
        }
    }

    /**
     * Skips the Either conversion and the error catching entirely.
     */
    suspend operator fun invoke(locator: String, surname: String) =
        repository.getPassengerFreeInformation(locator, surname)

    data class Input(
        val locator: String,
        val surname: String
    )
}
