/*
 * Suspending contract that fetches endpoint configuration for a build number, returned in a
 * Result.
 */
package com.quanorex.android.domain.repository.endpoints

import com.quanorex.android.domain.common.entities.EndpointsModel

interface EndpointsRepository {

    suspend fun getEndpoints(buildNumber: String): Result<EndpointsModel>
}
