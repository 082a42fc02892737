/*
 * Declares two suspending remote calls for points data: one returns a points result for a request,
 * the other a summary calculation response.
 */
package com.quanorex.android.data.datasource.points

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.dto.points.CalculatePointsDTO
import com.quanorex.android.data.dto.points.GetPointsRequestDTO
import com.quanorex.android.data.dto.points.SummaryCalculationRequestDTO
import com.quanorex.android.data.dto.points.SummaryCalculationResponseDTO

interface PointsInfoDataSource : RemoteDataSource {

    /**
     * Like the summary call below, it can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun getPoints(getPointsRequest: GetPointsRequestDTO): CalculatePointsDTO

    suspend fun getSummaryCalculation(getSummaryCalculationRequest: SummaryCalculationRequestDTO): SummaryCalculationResponseDTO
}
