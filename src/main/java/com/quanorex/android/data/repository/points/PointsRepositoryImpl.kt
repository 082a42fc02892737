/*
 * Supplies flight points figures to the domain. Each operation maps the domain input to a request,
 * calls the points data source and maps the reply back. The remote call and its reply mapping run
 * inside asResult, which produces the Result that is returned.
 */
package com.quanorex.android.data.repository.points

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.points.PointsInfoDataSource
import com.quanorex.android.data.dto.points.GetPointsInfoRequestMapper
import com.quanorex.android.data.dto.points.GetPointsSummaryRequestMapper
import com.quanorex.android.domain.common.entities.points.FlightInfoForPoints
import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.repository.points.PointsRepository
import javax.inject.Inject

class PointsRepositoryImpl @Inject constructor(
    private val pointsInfoDataSource: PointsInfoDataSource,
) : PointsRepository {

    override suspend fun getCalculatedPoints(flightInfoForPoints: FlightInfoForPoints): Result<PointsEarnedForBooking> =
        GetPointsInfoRequestMapper.fromDomain(flightInfoForPoints)
            .let { getPointsInfoRequest -> asResult { pointsInfoDataSource.getPoints(getPointsInfoRequest).toDomain() } }

    /**
     * Follows the same flow for the summary, using its own request mapper and data source method.
     */
    override suspend fun getSummaryCalculation(flightInfoForPoints: FlightInfoForSummaryPoints): Result<FlightPointsSummary> =
        GetPointsSummaryRequestMapper.fromDomain(flightInfoForPoints)
            .let { getPointsInfoRequest -> asResult { pointsInfoDataSource.getSummaryCalculation(getPointsInfoRequest).toDomain() } }
}
