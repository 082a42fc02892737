/*
 * Builds a Uri from a URL string by dropping any query it already has and appending each given
 * parameter in the map's iteration order; a null map leaves the query empty.
 */
package com.quanorex.android.common.common.utils

import android.net.Uri

object UrlUtils {
    fun constructUriURL(
        url: String,
        queryParams: Map<String, String>? = null
    ): Uri {
        val builder = Uri.parse(url).buildUpon()
            .clearQuery()
        if (queryParams != null) {
            for ((key, value) in queryParams) {
                builder.appendQueryParameter(key, value)
            }
        }
        return builder.build()
    }
}
