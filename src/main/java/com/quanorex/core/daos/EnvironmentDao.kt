/*
 * Fetches the endpoint configuration for a build number through EndpointsService and routes the
 * outcome to separate success and failure handlers built by CallbackSplitter.
 */
package com.quanorex.core.daos

import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.responses.GetEndpointsResponse
import com.quanorex.core.net.services.EndpointsService
import com.quanorex.core.utils.CallbackSplitter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EnvironmentDao @Inject constructor(
    private val endpointsService: EndpointsService,
    private val callbackSplitter: CallbackSplitter
) {
    fun getEndpoints(
        buildNumber: String,
        success: (response: GetEndpointsResponse) -> Unit,
        failure: FailureCallback,
    ) {
        // Nothing is returned here, and the result reaches the caller only through the callback
        // that split builds from success and failure.
        endpointsService
            .getEndpoints(buildNumber)
            .enqueue(callbackSplitter.split(success, failure))
    }
}
