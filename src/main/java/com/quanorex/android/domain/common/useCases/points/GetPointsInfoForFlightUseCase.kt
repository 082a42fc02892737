/*
 * Suspending use case that hands the flight details to PointsRepository.getCalculatedPoints and
 * returns its Result unchanged, so the repository decides success and failure and the caller
 * handles both.
 */
package com.quanorex.android.domain.common.useCases.points

import com.quanorex.android.domain.common.entities.points.FlightInfoForPoints
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.repository.points.PointsRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class GetPointsInfoForFlightUseCase @Inject constructor(
    private val pointsRepository: PointsRepository
): UseCaseInterface {
    suspend operator fun invoke(flightInfoForPoints: FlightInfoForPoints): Result<PointsEarnedForBooking> {
        return pointsRepository.getCalculatedPoints(flightInfoForPoints)
    }
}
