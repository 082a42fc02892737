/*
 * Describes one keyed endpoint whose full URL is host followed directly by basePath.
 */
package com.quanorex.android.common.common.net

data class ApiEndpoint(
    val key: String,
    val host: String,
    val basePath: String
) {
    val formedUrl: String
        get() = "$host$basePath"
}
