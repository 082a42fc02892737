/*
 * Declares the key-value cache contract. Every member takes a key plus a localized flag that
 * defaults to false, and writes take an optional Joda Period lifetime.
 */
package com.quanorex.core.storage

import org.joda.time.Period
import java.lang.reflect.Type

interface CacheService {

    fun <T : Any?> get(
            key: String,
            klass: Class<T>,
            localized: Boolean = false
    ): T?

    fun contains(
            key: String,
            localized: Boolean = false
    ): Boolean

    fun <T : Any?> put(
            key: String,
            value: T,
            duration: Period?,
            localized: Boolean = false
    )

    fun remove(
            key: String,
            localized: Boolean = false
    )

    /**
     * Returns the value together with its remaining validity instead of the bare value.
     */
    fun <T : Any?> getWrapped(
            key: String,
            klass: Class<T>,
            localized: Boolean = false
    ): CacheWrapper<T>

    fun <T : Any?> get(
            key: String,
            type: Type,
            localized: Boolean = false
    ): T?
}
