/*
 * Fetches the endpoint configuration for a given build number. Failures come back inside the
 * Result.
 */
package com.quanorex.android.domain.common.repository.endpoints

import com.quanorex.android.domain.common.entities.EndpointsModel

interface EndpointsRepository {

    suspend fun getEndpoints(buildNumber: String): Result<EndpointsModel>
}
