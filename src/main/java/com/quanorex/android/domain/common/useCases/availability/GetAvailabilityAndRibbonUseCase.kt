/*
 * Runs two lookups for one Availability request and pairs their results: a ribbon search over a
 * widened window around each slice, and the main search over the caller's own slices. The ribbon
 * call runs first, one after the other with the main search, and is optional. Only the main search
 * decides whether the use case succeeds or fails.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.getData
import com.quanorex.android.domain.core.dataOrNull
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.isSuccess
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetAvailabilityAndRibbonUseCase @Inject constructor(
    private val getAvailabilityUseCase: GetAvailabilityUseCase,
    private val getAvailabilityRibbonUseCase: GetAvailabilityRibbonUseCase
) : UseCase<Availability, Pair<AvailabilityRibbonModel?, AvailabilityResult>>() {

    companion object {
        /**
         * This many days are set both before and after every slice for the ribbon search. For
         * example, a slice with daysBefore 0 and daysAfter 1 is sent as 3 and 3.
         */
        const val DAYS_FOR_RIBBON_DEFAULT = 3
    }

    override suspend fun buildUseCase(
        input: Availability
    ): Either<Pair<AvailabilityRibbonModel?, AvailabilityResult>, IberiaError> {
        // Only this copy gets the widened values. The input itself is left as given, and it is
        // what the main search below uses.
        val availability =
            input.copy(slices = input.slices.map { slice ->
                slice.copy(
                    daysBefore = DAYS_FOR_RIBBON_DEFAULT,
                    daysAfter = DAYS_FOR_RIBBON_DEFAULT
                )
            })
        // dataOrNull turns a ribbon failure into null, so a failed ribbon never fails the whole
        // use case.
        val ribbon =
            getAvailabilityRibbonUseCase.execute(availability).dataOrNull
        val result = getAvailabilityUseCase.execute(input)
        // On success, the ribbon, which may be null, is paired with the main data. On failure, the
        // main search's error is returned and any ribbon already fetched is dropped.
        return if (result.isSuccess()) {
            eitherSuccess(ribbon to result.getData())
        } else {
            eitherFailure(result.getError())
        }
    }
}
