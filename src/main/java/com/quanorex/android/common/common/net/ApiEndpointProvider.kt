package com.quanorex.android.common.common.net

interface ApiEndpointProvider {
    /**
     * Nullable result: callers must handle a key with no known endpoint.
     */
    fun getApiEndpointForKey(key: String): ApiEndpoint?
}
