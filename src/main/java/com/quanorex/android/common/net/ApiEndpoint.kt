/*
 * Holds a keyed endpoint whose formedUrl joins host and basePath with no separator added.
 */
package com.quanorex.android.common.net

data class ApiEndpoint(
    val key: String,
    val host: String,
    val basePath: String
) {
    val formedUrl: String
        get() = host + basePath
}
