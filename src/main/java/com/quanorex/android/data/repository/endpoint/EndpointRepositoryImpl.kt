/*
 * Fetches the endpoint configuration for a given build number from the remote data source and
 * returns it as a domain model inside a Result.
 */
package com.quanorex.android.data.repository.endpoint

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.endpoints.EndpointsRemoteDataSource
import com.quanorex.android.domain.common.entities.EndpointsModel
import com.quanorex.android.domain.common.repository.endpoints.EndpointsRepository
import javax.inject.Inject

class EndpointRepositoryImpl @Inject constructor(
    private val dataSource: EndpointsRemoteDataSource,
) : EndpointsRepository {

    override suspend fun getEndpoints(
        buildNumber: String,
    ): Result<EndpointsModel> = asResult {
        dataSource.getEndpoints(buildNumber).toDomain()
    }
}
