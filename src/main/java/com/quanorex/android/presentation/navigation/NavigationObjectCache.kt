/*
 * Keeps objects under string keys in one process-wide map for handing data between screens.
 * Reading a key also removes it, so each stored object can be fetched only once. Use hasCache to
 * check for a key without consuming it.
 */
package com.quanorex.android.presentation.navigation

object NavigationObjectCache {
    private val cache = mutableMapOf<String, Any>()

    fun hasCache(key: String) = cache.containsKey(key)
    fun <T> getObject(key: String): T? {
        val result = cache[key] as? T
        //Clear by default. We don't want to keep the cache.
        removeObject(key)
        return result
    }

    fun <T> setObject(key: String, obj: T) {
        cache[key] = obj as Any
    }

    private fun removeObject(key: String) {
        cache.remove(key)
    }

    fun clearCache() {
        cache.clear()
    }
}
