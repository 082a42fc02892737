/*
 * Fetches free passenger information for a booking locator and surname from the flight
 * availability repository. It exposes the data as a raw Result through invoke and as an Either
 * through the UseCase pipeline.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.availability.FlightAvailabilityRepository
import com.quanorex.android.domain.useCases.UseCase

import javax.inject.Inject

class GetPassengerFreeInformationUseCase @Inject constructor(
  private val repository: FlightAvailabilityRepository
): UseCase<GetPassengerFreeInformationUseCase.Input, PassengerFreeInformation>() {

  /**
   * Returns the repository Result unchanged, so any failure reaches the caller as is, with no
   * IberiaError mapping.
   */
  suspend operator fun invoke(locator: String, surname: String): Result<PassengerFreeInformation> =
    repository.getPassengerFreeInformation(locator, surname)

  // Only IberiaError failures are mapped to an Either failure; any other throwable propagates
  override suspend fun buildUseCase(input: Input): Either<PassengerFreeInformation, IberiaError> =
    try {
      // getOrThrow rethrows the exception stored in the Result, which is what lets the catch below
      // turn an IberiaError into an Either failure.
      eitherSuccess(repository.getPassengerFreeInformation(input.locator, input.surname).getOrThrow())
    } catch (e: IberiaError) {
      eitherFailure(e)
    }

  data class Input(
    val locator: String,
    val surname: String
  )

}
