/*
 * Stores any value as a JSON string in SharedPreferences and reads it back through Moshi. A plain
 * value uses an adapter built from a Class token, and a list uses a List<T> parameterized type
 * from getListParameterizedType. Reads return null when the key is absent. A value that fails to
 * parse is removed before null is returned, so later reads see the key as absent. Each write or
 * removal opens its own editor, makes its change and commits it.
 */
package com.quanorex.android.data.datasource.sharedPreferences

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

/**
 * Implementation of [SharedPreferencesDataSource]
 */
class SharedPreferencesDataSourceImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val moshi: Moshi
) : SharedPreferencesDataSource {

    /**
     * The Moshi adapter is built from the raw class, so a missing key returns null without parsing
     * anything, and a stored JSON string comes back as an instance of type.
     */
    override fun <T> get(key: String, type: Class<T>): T? =
        sharedPreferences.getString(key, null)?.let {
            try {
                moshi.adapter(type).fromJson(it)
            } catch (e: Throwable) {
                // a stored value that can no longer be parsed is evicted
                remove(key)
                // The return leaves get itself, not only the let block, because let is inline.
                return null
            }
        }

    /**
     * Wrapping the element class in a List type lets Moshi parse each element. For example,
     * String::class.java is read as List<String>.
     */
    override fun <T> getList(key: String, type: Class<T>): List<T>? =
        sharedPreferences.getString(key, null)?.let {
            try {
                moshi.adapter<List<T>>(type.getListParameterizedType()).fromJson(it)
            } catch (e: Throwable) {
                // a stored value that can no longer be parsed is evicted
                remove(key)
                return null
            }
        }

    override fun contains(key: String): Boolean = sharedPreferences.contains(key)

    override fun <T> put(key: String, value: T?) {
        with(sharedPreferences.edit()) {
            // The adapter comes from the runtime class of value, not from T. A null value stores a
            // null string, which SharedPreferences treats as removing the key.
            putString(key, value?.let { moshi.adapter<T>(it::class.java).toJson(it) })
            commit()
            apply()
        }
    }

    override fun <T : Any> putList(key: String, value: List<T>?, type: Class<T>) {
        with(sharedPreferences.edit()) {
            // The list serializer uses the caller's element class rather than the classes of the
            // elements. A null list removes the key, as in put.
            putString(key, value?.let { moshi.adapter<List<T>>(type.getListParameterizedType()).toJson(it) })
            commit()
            apply()
        }
    }

    override fun remove(key: String) {
        with(sharedPreferences.edit()) {
            remove(key)
            commit()
            apply()
        }
    }

    /**
     * Every key is removed in one editor and one commit. Keys that are absent are ignored.
     */
    override fun removeAll(vararg keys: String) {
        with(sharedPreferences.edit()) {
            keys.forEach { remove(it) }
            commit()
            apply()
        }
    }

    private fun <T> Class<T>.getListParameterizedType(): ParameterizedType = Types.newParameterizedType(List::class.java, this)

    companion object {
        const val PREFERENCES = "Preferences_Iberia"
    }
}
