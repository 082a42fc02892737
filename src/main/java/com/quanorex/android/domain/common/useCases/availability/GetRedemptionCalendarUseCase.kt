/*
 * Requests the redemption calendar for an availability search and converts the repository's Result
 * into an Either. It follows the same pattern as the redemption availability lookup, but has no
 * empty-body check.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetRedemptionCalendarUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<Availability, RedemptionCalendarResponseModel>() {

    override suspend fun buildUseCase(input: Availability): Either<RedemptionCalendarResponseModel, IberiaError> {
        // Success data is passed straight through. The failure branch casts to IberiaCommonError,
        // so a different exception type throws a ClassCastException rather than becoming a
        // failure.
        return availabilityRepository.getCalendar(availabilitySearch = input).fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { (it as IberiaCommonError).eitherFailure() }
        )
    }
}
