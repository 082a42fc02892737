package com.quanorex.android.common.common.storage

/**
 * Keeps values by SessionStorageKey until clear(). Unlike CacheParameterService, reads leave
 * entries in place, and a missing key gives null.
 */
class SessionStorageService {
    private val cache = mutableMapOf<SessionStorageKey, Any?>()

    fun <T> getValue(key: SessionStorageKey): T? {
        val value = cache[key]
        return value as T?
    }

    fun <T> saveValue(key: SessionStorageKey, value: T) {
        cache[key] = value
    }

    fun clear() {
        cache.clear()
    }
}
