/*
 * In-memory one-shot hand-off: saveValue stores or overwrites a value by key, and getValue returns
 * it and removes it, so a second read yields null.
 */
package com.quanorex.android.common.storage

class CacheParameterService : ParameterService{

    private val cache = mutableMapOf<String, Any?>()

    override fun <T> getValue(key: String): T {
        val result = cache[key]
        removeValue(key)
        return result as T
    }

    override fun <T> saveValue(key: String, value: T) {
        cache[key] = value
    }

    private fun removeValue(key: String) {
        cache.remove(key)
    }
}
