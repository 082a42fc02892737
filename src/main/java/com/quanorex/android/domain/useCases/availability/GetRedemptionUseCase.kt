/*
 * Combines the redemption calendar and redemption availability for one Availability query into a
 * single Pair. It runs the two child use cases one after the other through execute. The
 * availability result decides the outcome: its failure is passed on, while a calendar failure only
 * leaves the first element null.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.useCases.UseCase

import javax.inject.Inject

class GetRedemptionUseCase @Inject constructor(
  private val getRedemptionAvailabilityUseCase: GetRedemptionAvailabilityUseCase,
  private val getRedemptionCalendarUseCase: GetRedemptionCalendarUseCase
) : UseCase<Availability, Pair<RedemptionCalendarResponseModel?, RedemptionAvailabilityModel>>() {

  override suspend fun buildUseCase(input: Availability): Either<Pair<RedemptionCalendarResponseModel?, RedemptionAvailabilityModel>, IberiaError> {
    // A failed calendar request does not fail the use case; the calendar is just left null
    val calendarData = getRedemptionCalendarUseCase.execute(input).getDataOrNull()
    // The calendar request has already finished when this request starts, because the two calls
    // run in sequence.
    return when (val data: Either<RedemptionAvailabilityModel?, IberiaError> = getRedemptionAvailabilityUseCase.execute(input)) {
      is Either.Failure -> eitherFailure(data.error)
      is Either.Success -> eitherSuccess(Pair(calendarData, data.data!!))
    }
  }
}
