/*
 * Declares a single suspend call that posts one analytics payload; the Result carries no data,
 * only whether the post succeeded or failed.
 */
package com.quanorex.android.domain.common.repository.analytics

import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel

interface AnalyticsRepository {
    suspend fun postEulerianAnalytics(eulerianRequest: EulerianGenericModel): Result<Unit>
}
