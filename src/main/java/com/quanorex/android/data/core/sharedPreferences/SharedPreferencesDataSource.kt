package com.quanorex.android.data.core.sharedPreferences

/**
 * Key/value store of objects kept as JSON; a missing or unreadable key reads as null.
 */
interface SharedPreferencesDataSource {
    fun <T : Any> get(key: String, type: Class<T>): T?

    fun <T : Any> getList(key: String, type: Class<T>): List<T>?

    fun contains(key: String): Boolean

    fun <T : Any> put(key: String, value: T?)

    fun <T : Any> putList(key: String, value: List<T>?, type: Class<T>)

    fun remove(key: String)

    fun removeAll(vararg keys: String)
}
