package com.quanorex.android.common.common.storage

/**
 * Hands values over as one-shot parameters: each read removes the key, so a second read returns
 * null.
 */
class CacheParameterService : ParameterService {
    private val cache = mutableMapOf<String, Any?>()

    override fun <T> getValue(key: String): T? {
        val value = cache[key]
        removeValue(key)
        // The cast is unchecked, so a wrong T fails only where the caller uses the value.
        return value as T?
    }

    override fun <T> saveValue(key: String, value: T) {
        cache[key] = value
    }

    private fun removeValue(key: String) {
        cache.remove(key)
    }
}
