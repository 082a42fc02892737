/*
 * Fetches the endpoint configuration for a build number. It first gets an anonymous token, then
 * sends that token as a Bearer header with the service call. A failure in either step is handed to
 * the error handler, and its result is thrown.
 */
package com.quanorex.android.data.datasource.endpoints

import com.quanorex.android.common.common.net.EndpointResponse
import com.quanorex.android.data.core.datasource.AuthDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.services.endpoints.EndpointsService

import javax.inject.Inject

class EndpointRemoteDataSourceImpl @Inject constructor(
    private val service: EndpointsService,
    private val authDataSource: AuthDataSource,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : EndpointsRemoteDataSource {

    override suspend fun getEndpoints(buildNumber: String): EndpointResponse {
        return try {
            // The token must come first, because its access_token forms the Authorization value
            // sent with the request.
            val anonAuthDTO = authDataSource.getAnonToken()
            service.getEndpoints(
                bearer = "Bearer ${anonAuthDTO.access_token}",
                buildNumber = buildNumber
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }
}
