/*
 * Fetches itinerary availability through the injected repository as a use case: the request
 * carried by Input is passed on, and the repository's Either is folded back into this use case's
 * success or failure form.
 */
package com.quanorex.android.domain.booking.availability.usecases

import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.repository.ItineraryRepository
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetItineraryAvailabilityUseCase @Inject constructor(
  private val repository: ItineraryRepository
) : UseCase<GetItineraryAvailabilityUseCase.Input, AvailabilityResult>() {

  /**
   * The first fold branch wraps the result as success; the second casts the failure to
   * IberiaError, which throws ClassCastException for any other failure type.
   */
  override suspend fun buildUseCase(input: Input): Either<AvailabilityResult, IberiaError> =
    repository.getItineraryAvailability(input.requestModel)
      .fold({ eitherSuccess(it) }, { eitherFailure(it as IberiaError) })

  /**
   * Holds the single request handed unchanged to the repository.
   */
  data class Input(val requestModel: ItineraryRequest)
}
