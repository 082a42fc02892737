/*
 * Declares two suspending points calculations. One turns FlightInfoForPoints into the points
 * earned for a booking. The other turns FlightInfoForSummaryPoints into a summary, even though its
 * parameter is also named flightInfoForPoints. Both report failure through a Result.
 */
package com.quanorex.android.domain.common.repository.points

import com.quanorex.android.domain.common.entities.points.FlightInfoForPoints
import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking

interface PointsRepository {

    suspend fun getCalculatedPoints(flightInfoForPoints: FlightInfoForPoints): Result<PointsEarnedForBooking>

    suspend fun getSummaryCalculation(flightInfoForPoints: FlightInfoForSummaryPoints): Result<FlightPointsSummary>
}
