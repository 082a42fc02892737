/*
 * Asks the points repository to calculate the points for the given flight and returns its Result
 * unchanged; a success may hold null.
 */
package com.quanorex.android.domain.useCases.points

import com.quanorex.android.domain.common.entities.points.FlightInfoForPoints
import com.quanorex.android.domain.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.repository.points.PointsRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetPointsInfoForFlightUseCase @Inject constructor(
    private val pointsRepository: PointsRepository
) : UseCaseInterface {
    /**
     * There is no validation or mapping here, so any failure comes from the repository call.
     */
    suspend operator fun invoke(flightInfoForPoints: FlightInfoForPoints) : Result<PointsEarnedForBooking?> =
        pointsRepository.getCalculatedPoints(flightInfoForPoints)

}
