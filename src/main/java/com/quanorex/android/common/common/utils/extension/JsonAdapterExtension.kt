/*
 * Parses JSON with a Moshi adapter, returning null when fromJson throws.
 */
package com.quanorex.android.common.common.utils.extension

import com.squareup.moshi.JsonAdapter

fun <T> JsonAdapter<T>.fromJsonOrNull(json: String): T? {
    return try {
        fromJson(json)
    } catch (e: Exception) {
        null
    }
}
