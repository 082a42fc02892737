/*
 * Declares a lookup that returns the ApiEndpoint for a given key.
 */
package com.quanorex.android.common.common.net

interface ApiEndpointProvider {
    fun getApiEndpointForKey(key: String): ApiEndpoint
}
