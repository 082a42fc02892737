/*
 * Suspending use case that hands the summary flight details to
 * PointsRepository.getSummaryCalculation and returns its Result unchanged, leaving error handling
 * to the repository and the caller.
 */
package com.quanorex.android.domain.common.useCases.points

import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.repository.points.PointsRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class GetPointsSummaryUseCase @Inject constructor(
    private val pointsRepository: PointsRepository
): UseCaseInterface {
    suspend operator fun invoke(flightInfoForPoints: FlightInfoForSummaryPoints): Result<FlightPointsSummary> {
        return pointsRepository.getSummaryCalculation(flightInfoForPoints)
    }
}
