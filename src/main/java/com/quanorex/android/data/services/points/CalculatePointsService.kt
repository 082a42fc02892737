/*
 * Sends points calculation requests as POST bodies. One call works per flight and one produces a
 * summary, and each returns its own response DTO.
 */
package com.quanorex.android.data.services.points

import com.quanorex.android.data.dto.points.CalculatePointsDTO
import com.quanorex.android.data.dto.points.GetPointsRequestDTO
import com.quanorex.android.data.dto.points.SummaryCalculationRequestDTO
import com.quanorex.android.data.dto.points.SummaryCalculationResponseDTO

import retrofit2.http.Body
import retrofit2.http.POST

interface CalculatePointsService {

    /**
     * The per-flight calculation goes to points/flight-calculation.
     */
    @POST("points/flight-calculation")
    suspend fun calculatePoints(@Body request: GetPointsRequestDTO): CalculatePointsDTO

    @POST("points/summary-calculation")
    suspend fun summaryCalculation(@Body request: SummaryCalculationRequestDTO): SummaryCalculationResponseDTO
}
