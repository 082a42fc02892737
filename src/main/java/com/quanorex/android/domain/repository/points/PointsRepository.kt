/*
 * Declares two suspending points calculations, both wrapped in Result. One takes flight info and
 * returns the points earned for a booking; the other takes summary flight info and returns a
 * flight points summary.
 */
package com.quanorex.android.domain.repository.points

import com.quanorex.android.domain.common.entities.points.FlightInfoForPoints
import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints
import com.quanorex.android.domain.entities.points.FlightPointsSummary
import com.quanorex.android.domain.entities.points.PointsEarnedForBooking

interface PointsRepository {
    suspend fun getCalculatedPoints(flightInfoForPoints: FlightInfoForPoints): Result<PointsEarnedForBooking>
    suspend fun getSummaryCalculation(flightInfoForPoints: FlightInfoForSummaryPoints): Result<FlightPointsSummary>
}
