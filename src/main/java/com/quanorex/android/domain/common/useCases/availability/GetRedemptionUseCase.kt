/*
 * Fetches redemption data for one Availability input by running two other use cases one after the
 * other and returning their results as a pair. The calendar call runs first and its outcome is
 * reduced to nullable data, so only the availability call decides between success and failure.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetRedemptionUseCase @Inject constructor(
    private val getRedemptionAvailabilityUseCase: GetRedemptionAvailabilityUseCase,
    private val getRedemptionCalendarUseCase: GetRedemptionCalendarUseCase
) : UseCase<Availability, Pair<RedemptionCalendarResponseModel?, RedemptionAvailabilityModel>>() {
    override suspend fun buildUseCase(
        input: Availability
    ): Either<Pair<RedemptionCalendarResponseModel?, RedemptionAvailabilityModel>, IberiaError> {
        // The calendar is optional: a failure there still lets availability be returned
        val redemptionCalendarResponse =
            getRedemptionCalendarUseCase.execute(input = input).getDataOrNull()

        // A calendar failure with an availability success yields Success(null, data). A calendar
        // success with an availability failure yields the availability error, and the calendar
        // data already fetched is dropped.
        return when (val availabilityResult = getRedemptionAvailabilityUseCase.execute(input = input)) {
            is Either.Failure -> eitherFailure(availabilityResult.error)
            is Either.Success -> eitherSuccess(Pair(redemptionCalendarResponse, availabilityResult.data))
        }
    }
}
