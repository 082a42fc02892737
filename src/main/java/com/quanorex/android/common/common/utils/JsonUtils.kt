/*
 * Serializes and parses objects through one shared Moshi instance that handles OffsetDateTime via
 * OffsetDateTimeAdapterUtils and Kotlin classes by reflection. It also URL-encodes JSON text as
 * UTF-8.
 */
package com.quanorex.android.common.common.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder

object JsonUtils {
    private val moshi = Moshi.Builder()
        .add(OffsetDateTimeAdapterUtils())
        .add(KotlinJsonAdapterFactory())
        .build()

    fun <T> toJson(obj: T, clazz: Class<T>): String {
        return moshi.adapter(clazz).toJson(obj)
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        val adapter = moshi.adapter(clazz)
        // Returns null for the literal JSON null; malformed input throws instead.
        return adapter.fromJson(json)
    }

    fun encodeForUrl(json: String): String = URLEncoder.encode(json, "UTF-8")
}
