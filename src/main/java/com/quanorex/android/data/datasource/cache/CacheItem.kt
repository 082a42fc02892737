/*
 * Pairs a cached value with the time at which it expires.
 */
package com.quanorex.android.data.datasource.cache

import java.io.Serializable
import java.time.LocalDateTime

private data class CacheItem<T : Serializable>(
    val value: T,
    val expiresAt: LocalDateTime
) : Serializable
