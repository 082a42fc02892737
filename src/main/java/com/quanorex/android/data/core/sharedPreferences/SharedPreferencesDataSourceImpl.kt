/*
 * Stores objects and lists in SharedPreferences as JSON strings, using Moshi adapters built on
 * each call from the given Class. A read returns null when the key is absent. When parsing throws,
 * the read deletes the key and returns null, so a bad entry reads as missing once and is then
 * gone. Writing a null value passes a null string to putString, which SharedPreferences treats as
 * removing the key.
 */
package com.quanorex.android.data.core.sharedPreferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

class SharedPreferencesDataSourceImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val moshi: Moshi
) : SharedPreferencesDataSource {

    companion object {
        const val PREFERENCES = "Preferences_Iberia"
    }

    override fun <T : Any> get(key: String, type: Class<T>): T? {
        val objectJson = sharedPreferences.getString(key, null) ?: return null
        return try {
            moshi.adapter(type).fromJson(objectJson)
        } catch (e: Throwable) {
            remove(key)
            null
        }
    }

    override fun <T : Any> getList(key: String, type: Class<T>): List<T>? {
        val listObjectTypeJson = sharedPreferences.getString(key, null) ?: return null
        return try {
            // The element type goes through a ParameterizedType for List<T>, because a Class<T>
            // alone cannot describe the generic list.
            moshi.adapter<List<T>>(type.getListParameterizedType())
                .fromJson(listObjectTypeJson)
        } catch (e: Throwable) {
            remove(key)
            null
        }
    }

    override fun contains(key: String) = sharedPreferences.contains(key)

    override fun <T : Any> put(key: String, value: T?) {
        sharedPreferences.edit {
            putString(
                key,
                value?.let {
                    // The adapter comes from the value's runtime class rather than T, so a
                    // subclass instance is serialized with its own adapter.
                    moshi.adapter(it.javaClass).toJson(it)
                }
            )
            apply()
        }
    }

    override fun <T : Any> putList(key: String, value: List<T>?, type: Class<T>) {
        sharedPreferences.edit {
            putString(
                key,
                value?.let {
                    moshi.adapter<Any>(type.getListParameterizedType()).toJson(it)
                }
            )
            apply()
        }
    }

    override fun remove(key: String) {
        sharedPreferences.edit {
            remove(key)
            apply()
        }
    }

    override fun removeAll(vararg keys: String) = sharedPreferences.edit {
        keys.forEach { remove(it) }
        apply()
    }

    private fun <T> Class<T>.getListParameterizedType(): ParameterizedType =
        Types.newParameterizedType(List::class.java, this)

}
