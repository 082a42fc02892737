/*
 * Combines two use cases into one result: a ribbon lookup over a fixed window of days around each
 * slice, and the main availability search for the unchanged input. The ribbon is best effort and
 * may be null, while availability alone decides whether the pair succeeds.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.availability.Availability
import com.quanorex.android.domain.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.core.getData
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.getError
import com.quanorex.android.domain.core.isSuccess
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetAvailabilityAndRibbonUseCase @Inject constructor(
    private val getAvailabilityUseCase: GetAvailabilityUseCase,
    private val getAvailabilityRibbonUseCase: GetAvailabilityRibbonUseCase,
) : UseCase<Availability, Pair<AvailabilityRibbonModel?, AvailabilityResult>>() {

    override suspend fun buildUseCase(input: Availability):
            Either<Pair<AvailabilityRibbonModel?, AvailabilityResult>, IberiaError> {

        // Builds a separate request in which every slice asks for DAYS_FOR_RIBBON_DEFAULT days on
        // either side. For example, a slice with daysBefore 0 and daysAfter 7 becomes 3 and 3,
        // while copy leaves the original input intact for the availability call.
        val inputForRibbon = input.copy(
            slices = input.slices.map { slice ->
                slice.copy(
                    daysBefore = DAYS_FOR_RIBBON_DEFAULT,
                    daysAfter = DAYS_FOR_RIBBON_DEFAULT,
                )
            },
        )

        // A failed ribbon request does not fail the whole result; only availability decides it
        val ribbon = getAvailabilityRibbonUseCase.execute(inputForRibbon).getDataOrNull()
        // Runs after the ribbon call, with the caller's own day window.
        val availability = getAvailabilityUseCase.execute(input)

        // When availability fails, its error is returned and any ribbon already fetched is
        // discarded.
        return if (availability.isSuccess()) {
            eitherSuccess(Pair(ribbon, availability.getData()))
        } else {
            eitherFailure(availability.getError())
        }
    }

    companion object {
        /**
         * Number of days requested before and after each slice for the ribbon.
         */
        const val DAYS_FOR_RIBBON_DEFAULT = 3
    }
}
