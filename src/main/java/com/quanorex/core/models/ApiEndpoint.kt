/*
 * Joins host and basePath directly into a full URL, with no separator added between them.
 */
package com.quanorex.core.models

class ApiEndpoint(
    val key: String,
    private val host: String,
    val basePath: String
) {

    val formedUrl: String
        get() = host + basePath

}
