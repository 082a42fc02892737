/*
 * Posts a generic Eulerian analytics model through the analytics data source. The model is first
 * turned into a request by the mapper, which is given the injected analytics manager and device
 * details, and the outcome comes back as a Result<Unit>.
 */
package com.quanorex.android.data.repository.analytics

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.analytics.AnalyticsDataSource
import com.quanorex.android.data.dto.analytics.EulerianMapper
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.common.repository.analytics.AnalyticsRepository
import javax.inject.Inject

class AnalyticsRepositoryImpl @Inject constructor(
    private val dataSource: AnalyticsDataSource,
    private val deviceDetails: DeviceDetails,
    private val analyticsManager: IBAnalyticsBaseInterface,
) : AnalyticsRepository {

    /**
     * Both the mapping and the post run inside asResult, so the returned Result covers either step
     * and no other handling is done in this method.
     */
    override suspend fun postEulerianAnalytics(eulerianRequest: EulerianGenericModel): Result<Unit> = asResult {
        dataSource.postEulerianAnalytics(
            EulerianMapper.mapModelToRequest(
                analyticsManager = analyticsManager,
                deviceDetails = deviceDetails,
                model = eulerianRequest
            )
        )
    }
}
