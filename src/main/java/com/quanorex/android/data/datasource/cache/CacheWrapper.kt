/*
 * Serialized envelope that pairs a cached JSON payload with its expiry timestamp.
 */
package com.quanorex.android.data.datasource.cache

import kotlinx.serialization.Serializable

@Serializable
internal data class CacheWrapper(
    val jsonValue: String,
    val expiresAt: String
)
