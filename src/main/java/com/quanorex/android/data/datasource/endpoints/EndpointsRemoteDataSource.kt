/*
 * Declares the remote source that returns the endpoint configuration for a given app build number.
 */
package com.quanorex.android.data.datasource.endpoints

import com.quanorex.android.common.common.net.EndpointResponse
import com.quanorex.android.data.core.datasource.RemoteDataSource

interface EndpointsRemoteDataSource : RemoteDataSource {
    suspend fun getEndpoints(buildNumber: String): EndpointResponse
}
