/*
 * Persists values as Moshi JSON strings in one private SharedPreferences file named by
 * PREFERENCES. Readers parse the stored string with an adapter for the given class or type. When
 * parsing throws, they delete the key, so corrupt data yields null once and afterwards reads as
 * absent. Single-key writes are asynchronous, while remove and removeAll commit synchronously and
 * report success.
 */
package com.quanorex.core.storage

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject

class StorageService @Inject constructor(
        @ApplicationContext private val context: Context,
        private val moshi: Moshi
) {

    companion object {
        const val PREFERENCES = "Preferences_Iberia"
    }

    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

    fun <T> get(key: String, type: Type): T? {
        return getPrefs().let { preferences ->
            preferences.getString(key, null)?.let { storedValue ->
                try {
                    // A missing key returns null without touching Moshi; a parse failure removes
                    // the key synchronously before returning null.
                    moshi.adapter<T>(type).fromJson(storedValue)
                } catch (throwable: Throwable) {
                    remove(key)
                    null
                }
            }
        }
    }

    operator fun <T> get(key: String, type: Class<T>): T? {
        return getPrefs().let { preferences ->
            preferences.getString(key, null)?.let { storedValue ->
                try {
                    moshi.adapter<T>(type).fromJson(storedValue)
                } catch (throwable: Throwable) {
                    remove(key)
                    null
                }
            }
        }
    }

    fun <T> getList(key: String, type: Class<T>): List<T>? {
        return getPrefs().let { preferences ->
            preferences.getString(key, null)?.let { storedValue ->
                try {
                    // getListParameterizedType wraps the element class, so for example String
                    // yields an adapter for List<String>.
                    moshi.adapter<List<T>>(getListParameterizedType(type)).fromJson(storedValue)
                } catch (throwable: Throwable) {
                    remove(key)
                    null
                }
            }
        }
    }


    fun contains(key: String): Boolean {
        return getPrefs().contains(key)
    }

    fun <T> put(key: String, value: T) {
        val jsonString = value?.let {
            // The adapter is picked from the value's runtime class; a null value stores a null
            // string, which SharedPreferences treats as removing the key.
            moshi.adapter<T>(it::class.java).toJson(it)
        }
        getPrefs().edit()
                .putString(key, jsonString)
                .apply()
    }

    fun <T> putList(key: String, value: List<T>?, type: Class<T>) {
        getPrefs().edit()
                .putString(key, value?.let { moshi.adapter<List<T>>(getListParameterizedType(type)).toJson(it) })
                .apply {
                    // commit() writes synchronously before returning; the following apply() queues
                    // the same editor again asynchronously.
                    commit()
                    apply()
                }
    }

    fun <T> putSingleValue(key: String, value: T) {
        val jsonString = value?.let {
            moshi.adapter<T>(it::class.java).toJson(it)
        }
        getPrefs().edit()
                .putString(key, jsonString)
                .apply()
    }

    fun remove(key: String): Boolean {
        return getPrefs().edit()
                .remove(key)
                .commit()
    }

    fun removeAll(vararg keys: String): Boolean {
        return getPrefs().edit().apply {
            // Inside apply this remove is the editor's, so all keys go into one edit and one
            // commit.
            keys.forEach { remove(it) }
        }.commit()
    }

    private fun <T> getListParameterizedType(type: Class<T>): ParameterizedType {
        return Types.newParameterizedType(List::class.java, type)
    }

}
