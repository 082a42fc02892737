/*
 * Implements the points data source by forwarding each request to CalculatePointsService and
 * returning its reply unchanged. Both methods share one error path: any Exception from the service
 * call goes to RemoteDataSourceErrorHandler, and its return value is thrown instead. The class
 * keeps no state beyond its two injected collaborators.
 */
package com.quanorex.android.data.datasource.points

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.points.CalculatePointsDTO
import com.quanorex.android.data.dto.points.GetPointsRequestDTO
import com.quanorex.android.data.dto.points.SummaryCalculationRequestDTO
import com.quanorex.android.data.dto.points.SummaryCalculationResponseDTO
import com.quanorex.android.data.services.points.CalculatePointsService
import javax.inject.Inject

class PointsInfoDataSourceImpl @Inject constructor(
    private val calculatePointsService: CalculatePointsService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : PointsInfoDataSource {

    override suspend fun getPoints(getPointsRequest: GetPointsRequestDTO): CalculatePointsDTO =
        try {
            calculatePointsService.calculatePoints(getPointsRequest)
        } catch (exception: Exception) {
            // The caught exception itself is not rethrown; callers see only what handle returns.
            throw remoteDataSourceErrorHandler.handle(exception)
        }

    override suspend fun getSummaryCalculation(getSummaryCalculationRequest: SummaryCalculationRequestDTO): SummaryCalculationResponseDTO =
        try {
            calculatePointsService.summaryCalculation(getSummaryCalculationRequest)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
}
