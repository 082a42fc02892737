package com.quanorex.android.domain.useCases.points

import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints
import com.quanorex.android.domain.entities.points.FlightPointsSummary
import com.quanorex.android.domain.repository.points.PointsRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetPointsSummaryUseCase @Inject constructor(
    private val pointsRepository: PointsRepository
    ) : UseCaseInterface {
        /**
         * The input is forwarded to the repository unchecked. The Result may succeed with a null
         * summary.
         */
        suspend operator fun invoke(flightInfoForPoints: FlightInfoForSummaryPoints) : Result<FlightPointsSummary?> =
            pointsRepository.getSummaryCalculation(flightInfoForPoints)

    }
